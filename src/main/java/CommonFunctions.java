/*
 * Static helpers shared by the screens: nearest-neighbour image scaling, integer percentages, a
 * bounded random number, and word-wrapping text into rows that fit a font width. None of them keep
 * state between calls, so they can be called in any order.
 */
import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Image;

public class CommonFunctions {

    /**
     * Each target pixel copies the source pixel at (x*srcw/width, y*srch/height). For example,
     * halving a 160 px wide image to 80 maps target column 10 to source column 20. Alpha is kept
     * because createRGBImage is asked to process it. Any Exception or Error, such as running out
     * of memory or a zero target size, returns the source image unscaled.
     */
    public static Image scale(Image src, int width, int height, int callerNumber) {
        Image img = null;
        try{
            int scanline = src.getWidth();
            int srcw = src.getWidth();
            int srch = src.getHeight();
            int[] buf = new int[srcw * srch];
            src.getRGB(buf, 0, scanline, 0, 0, srcw, srch);

            int[] buf2 = new int[width * height];
            for (int y = 0; y < height; y++) {
                int c1 = y * width;
                int c2 = (y * srch / height) * scanline;
                for (int x = 0; x < width; x++) {
                    buf2[c1 + x] = buf[c2 + x * srcw / width];
                }
            }
            img = Image.createRGBImage(buf2, width, height, true);
        }catch(Exception e){
            return src;
        }catch(Error e){
            return src;
        }
        return img;
    }

    public static int getPercentage(int total, int per) {

        // Integer division truncates: getPercentage(50, 33) gives 1650/100 = 16.
        return (total * per) / 100;
    }

    public static int randam(int st, int end) {
        Random random = new Random();
        // Returns a value from st up to end-1. end must be greater than st, because equal bounds
        // make the modulus zero and the division throws.
        return st + (Math.abs(random.nextInt()) % (end - st));


    }

    /**
     * Splits text at single spaces and packs the words into rows whose measured width fits in
     * width minus 5. A word followed by a space and # ends its row after that word, and the # is
     * skipped. A single word wider than the limit still gets a row of its own. For example, Hello
     * #World gives the rows Hello and World.
     */
    public static String[] getTextRows(String text, Font font, int width) {


        char spaceChar = ' ';

        String ispaceChar = "";
        String hashChar = "#";

        width = width - 5;
        Vector rowsVector = new Vector();
        StringBuffer currentRowText = new StringBuffer();
        int prevIndex = 0, currIndex = text.indexOf(spaceChar);

        if (currIndex == -1) {
            currIndex = text.length();
        }
        int rowWidth = 0, tokenWidth = 0, whitespaceWidth = font.stringWidth(" ");
        String currentToken = null;
        while (currIndex != -1) {
            currentToken = text.substring(prevIndex, currIndex);

            ispaceChar = "";
            // The # marker is only looked for when at least three characters follow the space, so
            // a # near the end of the text stays as ordinary text.
            if (currIndex < text.length() - 3) {
                ispaceChar = text.substring(currIndex + 1, currIndex + 2);
            }
            ispaceChar.trim();
            tokenWidth = font.stringWidth(currentToken);
            rowWidth += tokenWidth;
            if (currentRowText.length() > 0) {           // Check if the current row contains something or not,
                rowWidth += whitespaceWidth;
            }
            // A row is closed when it already holds words and the new word would overflow it, or
            // when the # marker follows.
            if ((currentRowText.length() > 0 && rowWidth > width) || hashChar.equalsIgnoreCase(ispaceChar)) {      //   Check if the current width is greater than the given width.

                if (hashChar.equalsIgnoreCase(ispaceChar)) {

                    currentRowText.append(currentToken);
                }

                rowsVector.addElement(currentRowText.toString());  // Adding the rows into the vector.

                currentRowText.setLength(0);  // Emptying the row buffer.
                if (!hashChar.equalsIgnoreCase(ispaceChar)) {
                    currentRowText.append(currentToken);
                }
                rowWidth = tokenWidth;  // Assigning the current row with the current token, and its width.

            } else {
                if (currentRowText.length() > 0) {  // Appending the whitespace and the token into the current row.

                    currentRowText.append(spaceChar);
                }

                currentRowText.append(currentToken);
            }

            if (currIndex == text.length()) {
                break;// Exiting the while loop
            }

            if (hashChar.equalsIgnoreCase(ispaceChar)) {

                prevIndex = currIndex + 2;

            } else {
                prevIndex = currIndex + 1;
            }
            // When no further space is found, the rest of the text becomes the last token, and the
            // break above stops the loop after it.
            currIndex = text.indexOf(spaceChar, prevIndex);
            if (currIndex == -1) {
                currIndex = text.length();
            }

        }
        if (currentRowText.length() > 0) {// Adding the last row into the vector.

            rowsVector.addElement(currentRowText.toString());
        }
        String[] rowsArray = new String[rowsVector.size()];
        rowsVector.copyInto(rowsArray); // Coping the vector into the array (to make fast access).
        return rowsArray;
    }


}
