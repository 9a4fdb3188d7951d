/*
 * Drives the real BallCanvas, built by Midlets.startAtMenu, by calling its key, pointer and paint
 * methods directly. Frames are painted into off-screen images, and the test checks ball movement,
 * bounces, level completion, the ten-level run with hurdles, the level clock, pause and the way
 * back to the menu. game() starts a fresh session and holds ball 0 on the half it does not belong
 * to, so no level can complete until sort() places every ball.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Graphics;

import org.junit.Test;

/**
 * The game: play, level complete and the next level, hurdles through all ten levels, the level
 * clock, pause and back.
 */
public class GameTest {

    /** The game as BallMidlet builds it, with ball 0 held still on the wrong half. */
    static BallCanvas game() throws Exception {
        Midlets.startAtMenu();
        BallCanvas game = BallMidlet.ballMidlet.ballCanvas;
        // Type 0 belongs on the right, so a type 0 ball is held at x 10 and a type 1 ball at width
        // - 60, the reverse of sort.
        hold(game.ballMovement[0], game.ballMovement[0].ballIndex == 0 ? 10 : game.width - 60, 150);
        return game;
    }

    static void hold(BallMovement ball, int x, int y) {
        ball.xcord = x;
        ball.ycord = y;
        ball.ballxval = 0;
        ball.ballyval = 0;
    }

    /** Puts every ball on its own half: type 0 right, type 1 left. */
    static void sort(BallCanvas game) {
        for (int i = 0; i < game.maxBallNumber; i++) {
            BallMovement ball = game.ballMovement[i];
            hold(ball, ball.ballIndex == 0 ? game.width - 60 : 10, 150);
        }
    }

    static Graphics screen(BallCanvas game) {
        return Midlets.graphics(game.width, game.height);
    }

    @Test
    public void playFromTheMenuBallsMoveAndKeysAndDragsMoveThePartitions() throws Exception {
        BallCanvas game = game();
        // OK on the menu's first item must show the very canvas the MIDlet built, not a new one.
        BallMidlet.ballMidlet.menuDrawing.keyPressed(KeyCodes.OK_KEY);
        assertSame(game, Midlets.waitFor(BallCanvas.class));
        final BallMovement ball = game.ballMovement[1];
        final int x = ball.xcord;
        // The ball moves on the MIDlet's own thread, so the test polls for up to ten seconds (100
        // tries, 100 ms apart).
        Midlets.waitUntil("a ball moved", new Midlets.Condition() {
            public boolean holds() {
                return ball.xcord != x;
            }
        });
        int y = game.sepratorY;
        game.keyPressed(KeyCodes.DOWN_KEY);
        // DOWN is held for half a second before release, and the partition's y must have grown by
        // then.
        Thread.sleep(500);
        game.keyReleased(KeyCodes.DOWN_KEY);
        assertTrue(game.sepratorY > y);
        y = game.sepratorY;
        game.pointerPressed(game.width / 2, 150);
        // The pointer is pressed at y 150 and dragged up from 140 to 136, so sepratorY must
        // shrink.
        for (int i = 0; i < 5; i++) {
            game.pointerDragged(game.width / 2, 140 - i);
        }
        Thread.sleep(500);
        game.pointerReleased(game.width / 2, 135);
        assertTrue(game.sepratorY < y);
    }

    @Test
    public void ballsBounceOffTheEdgesAndThePartitions() throws Exception {
        BallCanvas game = game();
        BallMovement ball = game.ballMovement[0];
        ball.ballxval = 3;
        ball.ballyval = 3;
        // Each row is {direction before, x, y, expected direction}. For example, {0, 1, 100, 1}
        // puts the ball at x 1 against the left edge, moving in direction 0, and expects direction
        // 1. Width - 21 and height - 21 place it against the right and bottom edges. The last row
        // is in open space and keeps direction 2.
        int[][] bounces = new int[][]{
                {0, 1, 100, 1}, {0, 100, 1, 3}, {1, 100, 1, 2}, {1, game.width - 21, 100, 0},
                {2, 100, game.height - 21, 1}, {2, game.width - 21, 100, 3}, {3, 100, game.height - 21, 0},
                {3, 1, 100, 2}, {2, 100, 100, 2}};
        for (int i = 0; i < bounces.length; i++) {
            ball.direction = bounces[i][0];
            ball.xcord = bounces[i][1];
            ball.ycord = bounces[i][2];
            ball.ballDirection();
            assertEquals("case " + i, bounces[i][3], ball.direction);
        }

        // The ball starts just left of centre, 30 px above the partition's lower edge, in
        // direction 2. One paint must turn it to 3 and set isTopCollide, and a second paint must
        // not turn it back.
        ball.xcord = game.width / 2 - 5;
        ball.ycord = game.sepratorY + game.partition.getHeight() - 30;
        ball.direction = 2;
        game.paint(screen(game));
        assertEquals(3, ball.direction);
        assertTrue(ball.isTopCollide);
        game.paint(screen(game));
        assertEquals(3, ball.direction);
    }

    @Test
    public void aSortedLevelCompletesAndTheLeftSoftKeyOrATapOnTheBoxStartsTheNext() throws Exception {
        BallCanvas game = game();
        // With ball 0 still on the wrong half, the first frame stays on screen 0.
        game.paint(screen(game));
        assertEquals(0, game.screen);
        sort(game);
        game.paint(screen(game));
        assertEquals(1, game.screen);
        assertEquals(1, game.levelnum);
        // Left soft key on the level-complete screen, screen 1, starts level 2 with eight balls.
        game.keyPressed(KeyCodes.LEFT_SOFT_KEY);
        assertEquals(0, game.screen);
        assertEquals(2, game.nextlevelnum);
        assertEquals(8, game.ballMovement.length);

        sort(game);
        game.paint(screen(game));
        // A tap 5 px off the screen's centre, inside the box, acts as the soft key did.
        game.pointerPressed(game.width / 2 + 5, game.height / 2 + 5);
        assertEquals(0, game.screen);
        assertEquals(3, game.nextlevelnum);
        assertEquals(8, game.ballMovement.length);
    }

    @Test
    public void allTenLevelsWithHurdlesFromLevelSixEndInThankYouAndTheMenu() throws Exception {
        BallCanvas game = game();
        for (int level = 1; level <= 10; level++) {
            assertEquals(level, game.nextlevelnum);
            // Expected hurdles: none on levels 1 to 5, two on 6 to 9 and four on 10. A null array
            // counts as none.
            assertEquals(level < 6 ? 0 : level < 10 ? 2 : 4, game.hurdle == null ? 0 : game.hurdle.length);
            if (level == 6) {
                BallMovement ball = game.ballMovement[0];
                Hurdle hurdle = game.hurdle[0];
                // The ball is placed 5 px left of the first hurdle, moving in direction 1. One
                // paint must turn it to 0 and flag the hurdle hit.
                ball.xcord = hurdle.xCord - 5;
                ball.ycord = hurdle.yCord + 10;
                ball.direction = 1;
                game.paint(screen(game));
                assertEquals(0, ball.direction);
                assertTrue(ball.isHurdleCollide);
            }
            game.paint(screen(game));
            if (level == 10) {
                BallMidlet.ballMidlet.callGameCanvas();
                Midlets.waitFor(BallCanvas.class);
            }
            sort(game);
            game.paint(screen(game));
            assertEquals(level, game.levelnum);
            // After level 10 no key is pressed: completing it alone must lead to the menu, and the
            // last level has 12 balls.
            if (level < 10) {
                game.keyPressed(KeyCodes.LEFT_SOFT_KEY);
            }
        }
        assertEquals(12, game.maxBallNumber);
        Midlets.waitFor(MenuDrawing.class);
    }

    @Test
    public void theClockRunsOutToGameOverAndFireOrATapRestartsTheLevel() throws Exception {
        BallCanvas game = game();
        // Eleven frames from a fresh level must bring levelcounter to 2.
        for (int i = 0; i < 11; i++) {
            game.paint(screen(game));
        }
        assertEquals(2, game.levelcounter);
        // With levelcounter one short of leveltime[0] and frameCounter at 0, a single paint must
        // reach game over. OK then restarts the level with the clock at 0.
        game.levelcounter = game.leveltime[0] - 1;
        game.frameCounter = 0;
        game.paint(screen(game));
        assertEquals(game.gameOverScreen, game.screen);
        game.keyPressed(KeyCodes.OK_KEY);
        assertEquals(0, game.screen);
        assertEquals(0, game.levelcounter);

        // The clock is set to the full time, then a tap near the bottom-left corner must restart
        // the level.
        game.levelcounter = game.leveltime[0];
        game.paint(screen(game));
        game.pointerPressed(2, game.height - 2);
        game.paint(screen(game));
        assertEquals(0, game.screen);
    }

    @Test
    public void pauseResumesAndBackReturnsToTheMenuWithTheClockReset() throws Exception {
        BallCanvas game = game();
        BallMidlet.ballMidlet.callGameCanvas();
        Midlets.waitFor(BallCanvas.class);
        game.keyPressed(KeyCodes.LEFT_SOFT_KEY);
        assertEquals(game.pauseScreen, game.screen);
        int clock = game.levelcounter;
        // While paused, eleven frames must leave the clock where it was.
        for (int i = 0; i < 11; i++) {
            game.paint(screen(game));
        }
        assertEquals(clock, game.levelcounter);
        game.keyPressed(KeyCodes.LEFT_SOFT_KEY);
        assertEquals(0, game.screen);
        // A tap at the bottom-left pauses and resumes, as the left soft key does.
        game.pointerPressed(2, game.height - 2);
        assertEquals(game.pauseScreen, game.screen);
        game.pointerPressed(2, game.height - 2);
        assertEquals(0, game.screen);

        // A nonzero clock shows that the right soft key resets it to 0 on the way back to the
        // menu.
        game.levelcounter = 5;
        game.keyPressed(KeyCodes.RIGHT_SOFT_KEY);
        Midlets.waitFor(MenuDrawing.class);
        assertEquals(0, game.levelcounter);
        BallMidlet.ballMidlet.callGameCanvas();
        Midlets.waitFor(BallCanvas.class);
        // A tap at the bottom-right also returns to the menu.
        game.pointerPressed(game.width - 2, game.height - 2);
        Midlets.waitFor(MenuDrawing.class);
    }
}
