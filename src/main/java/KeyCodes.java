/**
 * To store the keycode for all the key with Left soft key, RightSoft key and numbers 0-9
 * keys with there string name
 */
public class KeyCodes {

    //Key Cords is the Key code for the keys.

    public static final int UP_KEY = -1;            // Up key = -1
    /**
     * Negative codes are the device-specific codes for navigation and soft keys; digit keys use
     * their character codes, 48 for '0' to 57 for '9'.
     */
    public static final int DOWN_KEY = -2;            //Down key = -2
    public static final int RIGHT_KEY = -4;            //Right key = -4
    public static final int LEFT_KEY = -3;            //Left key = -3
    public static final int OK_KEY = -5;            //OK key = -5
    public static final int RIGHT_SOFT_KEY = -7;    //RightSft key = -7
    public static final int LEFT_SOFT_KEY = -6;    //LeftSoft key = -6
    public static final int ZERO_KEY = 48;
    public static final int ONE_KEY = 49;
    public static final int TWO_KEY = 50;
    public static final int THREE_KEY = 51;
    public static final int FOUR_KEY = 52;
    public static final int FIVE_KEY = 53;
    public static final int SIX_KEY = 54;
    public static final int SEVEN_KEY = 55;
    public static final int EIGHT_KEY = 56;
    public static final int NINE_KEY = 57;
    public static final int ASTERIC_KEY = 42;
    /**
     * 35 is the character code of '#'.
     */
    public static final int HASH_KEY = 35;
    public static final int CLEAR_KEY = -8;
}
