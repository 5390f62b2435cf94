/*
 * Runs a tile-based train puzzle on a SurfaceView: it sizes a 6 by 10 grid of square blocks from
 * the screen height, draws whichever page the static flags select, and routes each touch to that
 * page or, during play, to the grid. Play state lives in static fields that other classes read and
 * write: tempGameMatrix is the editable copy of the level that gamePlay renders and taps rotate,
 * while trainlist and enemyTrain hold the pieces being moved and drawn. gameLevel loads a level by
 * calling gameMatrix.levelMatrix(levelno) and then copying mainGameMatrix into tempGameMatrix.
 * resetGameLevel runs from onDraw when its flag is set, and nextLevel runs from a touch release
 * under the holder lock. An AppThread is created and started in surfaceCreated and stopped and
 * joined in surfaceDestroyed.
 */
package com.galrolin.motupatlu.bullet.train;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.ArrayList;
import java.util.Random;

/**
 * Registers itself as its own SurfaceHolder callback, so creating and destroying the surface
 * starts and stops the drawing thread.
 */
public class ApplicationView extends SurfaceView implements SurfaceHolder.Callback {

    // Global settings and state
    public static boolean isSound = false;
    /**
     * Pixel size of the display and of one grid cell; blockH is one eighth of the display height
     * and blockW is set equal to it, so cells are square and code often uses blockW for both axes.
     */
    public static float displayW, displayH, blockH, blockW;
    public static float imageWidth, imageHeight;
    /**
     * Its monitor is held around nextLevel in onTouchEvent and around the page switch in cleanUp.
     */
    public static SurfaceHolder mSurfaceHolder;
    /**
     * Margins that centre the grid; the constructor works them out, for example 285 and 135 on a
     * 1920 by 1080 display with 135-pixel blocks.
     */
    static int leftgap, topgap;
    static Context ctx;
    /**
     * Last destination cell rectangle found by destinationRect; gamePlay sets it to an empty
     * rectangle when the level is cleared.
     */
    static Rect destination;
    /**
     * One-based current level; gameLevel wraps LEVEL_COUNT + 1 back to 1, and nextLevel steps it
     * forward.
     */
    static int levelno = 1;
    /**
     * Placeholder instance; surfaceCreated replaces it with a thread bound to this view and
     * holder, because a Java Thread can be started only once.
     */
    AppThread thread = new AppThread();
    RotateRail rotateRail = new RotateRail();
    LoadImage loadImage = new LoadImage();
    GameMatrix gameMatrix = new GameMatrix();

    // Pages
    MainPage homePage = new MainPage();
    AppLevelPage levelPage = new AppLevelPage();
    QuitePage exitPage = new QuitePage();
    SettingPage settingPage = new SettingPage();
    DrawString drawString = new DrawString();
    /**
     * These four pages are created in the constructor instead of at the field; BackButtonPress is
     * given this view.
     */
    BackButtonPress backButtonPage;
    LevelCleared levelClearedPage;
    LevelFailed levelFailedPage;
    Options optionsPage;
    Random random = new Random();

    // Page / button state flags
    static boolean backmove = false;
    static boolean isResetButton = false;
    static boolean goToNextLevel = false;
    static boolean isexitpage = false;
    static boolean isSettingPage = false;
    /**
     * Set by pressing the pause icon; while it is set, gamePlay draws the pause overlay and turns
     * touch handling for the grid off.
     */
    static boolean isBackButtonPress = false;
    static boolean isReset = false;
    static boolean ishomepage = false;
    /**
     * One-shot request: onDraw clears it and calls resetGameLevel on the next play-mode frame.
     */
    static boolean resetGameLevel = false;
    static boolean isPlayingMode = false;
    static boolean isPageLevel = false;
    static boolean islevelCleared = false;
    static boolean isLevelFailed = false;
    static boolean isNextBtnPressed = false;
    static boolean isMenuBtnPressed = false;
    static boolean isRetryBtnPressed = false;
    static boolean isOptionPage = false;
    /**
     * Cleared by pause, failure and level clear, and set back to true by resetGameLevel.
     */
    static boolean isUpdate = true;
    static boolean isSoundOn = true;

    // Grid settings
    static int row_count = 6;
    static int col_count = 10;

    // Level matrices
    public static int[][] tempGameMatrix = new int[row_count][col_count];
    public static int[][] mainGameMatrix = new int[row_count][col_count];

    // Train and enemy lists
    public static ArrayList<Train> trainlist = new ArrayList<Train>();
    public static ArrayList<Train> enemyTrain = new ArrayList<Train>();

    // Train flags
    static boolean isTrainMove = true;
    /**
     * Set when a press and release start on the start cell while no player train exists; gamePlay
     * spawns the train on the next frame and clears the flag.
     */
    static boolean isTrainStart = false;
    static boolean isTrainAccident = false;
    public static boolean isTrainLeft = false, isTrainRight = false, isTrainUp = false, isTrainDown = false;

    // Sound and enemy train flags
    public static boolean isSoundStart = true;
    public static boolean isEnemyTrainSound = true;
    /**
     * Starts true and is set to true again by resetGameLevel, so the enemy train spawns on the
     * first play frame of each level that has an enemy entry tile.
     */
    public static boolean isEnemyTrainStart = true;

    // Tunnel rectangles
    static Rect blueTunnelRectDown = new Rect();
    static Rect blueTunnelRectUp = new Rect();
    static Rect redTunnelRight = new Rect();
    static Rect redTunnelLeft = new Rect();
    static Rect magentaTunnelRight = new Rect();
    static Rect magentaTunnelDown = new Rect();
    static Rect yellowTunnelUp = new Rect();
    static Rect yellowTunnelRight = new Rect();

    // Touch & button / state flags
    public static boolean isTouchEnable = true;
    /**
     * Coordinates of the last press and release; after the failed page has seen them they are set
     * to -1, which puts them outside the grid and the start cell.
     */
    static int downX = 0, downY = 0, upX = 0, upY = 0, dY = 0;
    /**
     * theta is the running angle that rotateMe advances on each call.
     */
    float time = 0, xspeed = 0, yspeed = 0, theta = 0;
    /**
     * Only used here so that resetGameLevel can call reset on it.
     */
    Train train = new Train();
    Rect startCell = new Rect();
    /**
     * resetGameLevel sets both to -100, which is off screen.
     */
    public static float x_cor = 0;
    public static float y_cor = 0;

    static int bannerId = 0;

    // Grid cell of the last touch
    int touchRow, touchCol;

    /**
     * Finds the display size, derives the square block size and margins, loads the bitmaps, and
     * builds the pages that need them; the view starts on the home page.
     */
    public ApplicationView(Context context, AttributeSet attr) {
        super(context, attr);
        ctx = context;
        getHolder().addCallback(this);
        this.setFocusable(true);
        // Measure display
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        displayW = displayMetrics.widthPixels;
        displayH = displayMetrics.heightPixels;
        ishomepage = true;

        // Blocks scale
        blockH = displayH / 8;
        blockW = blockH;
        System.out.println(" block W" + blockH);
        // The int cast applies to the whole difference before the integer halving, so the margin
        // is truncated: a 1080-pixel-high display gives (1080 - 6 * 135) / 2 = 270 / 2 = 135.
        // leftgap goes negative on a display narrower than ten blocks.
        topgap = (int) (displayH - row_count * blockH) / 2;
        leftgap = (int) (displayW - col_count * blockW) / 2;

        // Speed scales with display width; on a 1280-pixel-wide display 15 / 3600 * 1280 is about
        // 5.33, which the cast truncates to 5.
        speed = (int) (15.0f / 3600 * displayW);

        // Bitmaps are loaded before the pages are built and before any drawing, since gamePlay and
        // the pause rectangle read LoadImage fields directly.
        loadImage.loadBitmap(context);
        loadImage.loadBitmap_playMode(context);
        backButtonPage = new BackButtonPress(this);
        levelClearedPage = new LevelCleared();
        levelFailedPage = new LevelFailed();
        optionsPage = new Options();
    }

    /**
     * Size changes are not handled; the grid layout stays as the constructor computed it.
     */
    @Override
    public void surfaceChanged(SurfaceHolder holder, int arg1, int arg2, int arg3) {

    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // A fresh thread is needed each time the surface appears, because the previous one was
        // stopped and joined in surfaceDestroyed.
        thread = new AppThread(getHolder(), this);
        thread.setRunning(true);
        thread.start();
    }

    // Main drawing routine
    @Override
    protected void onDraw(Canvas c) {
        // The home page, the level page and play are mutually exclusive in the chain below, in
        // that order of priority; the exit, options and setting pages are then drawn on top, in
        // that order, whenever their flags are set.
        super.onDraw(c);
        try {
            if (ishomepage) {
                homePage.homepagedraw(c);
            } else if (isPageLevel) {
                levelPage.Level_Canvas(c);
            } else if (isPlayingMode) {
                // The reset happens inside the draw before gamePlay, so the very first frame after
                // the request already shows the reloaded level and no trains.
                if (resetGameLevel) {
                    resetGameLevel = false;
                    resetGameLevel();
                }
                gamePlay(c);
            }
            if (isexitpage) {
                exitPage.drawexitbutton(c);
            }
            if (isOptionPage) {
                optionsPage.drawOptionPage(c);
            }
            if (isSettingPage) {
                settingPage.settingpageDraw(c);
            }
        } catch (Exception e) {
            // drawing errors are ignored
        }
    }

    /**
     * Scans every cell for codes 11 to 14, the same codes gamePlay uses to spawn the player's
     * train, and builds that cell's screen rectangle; if several match, the last in row-major
     * order wins, and if none match the previous startCell is returned unchanged, which starts as
     * an empty Rect that contains no point.
     */
    public Rect startCellRect() {
        for (int i = 0; i < row_count; i++) {
            for (int j = 0; j < col_count; j++) {
                if (tempGameMatrix[i][j] == 11 || tempGameMatrix[i][j] == 12 || tempGameMatrix[i][j] == 13 || tempGameMatrix[i][j] == 14) {
                    startCell = new Rect((int) (j * blockW + leftgap), (int) (i * blockH + topgap), (int) (j * blockW + leftgap + blockW),
                            (int) (i * blockH + topgap + blockW));
                }
            }
        }
        return startCell;
    }

    /**
     * Works like startCellRect but for codes 61 to 64 and stores the result in the static
     * destination field; if no cell matches, the previous value of destination is returned
     * unchanged.
     */
    public static Rect destinationRect() {
        for (int i = 0; i < row_count; i++) {
            for (int j = 0; j < col_count; j++) {
                if (tempGameMatrix[i][j] == 61 || tempGameMatrix[i][j] == 62
                        || tempGameMatrix[i][j] == 63 || tempGameMatrix[i][j] == 64) {
                    destination = new Rect((int) (j * blockW + leftgap), (int) (i * blockH + topgap), (int) (j * blockW + leftgap + blockW),
                            (int) (i * blockH + topgap + blockW));
                }
            }
        }
        return destination;
    }

    /**
     * Main gameplay rendering & simulation loop.
     */
    public void gamePlay(Canvas c) {
        float x, y;
        c.drawBitmap(LoadImage.levelpage, 0, 0, null);
        // draw matrix, check conditions for trains
        for (int i = 0; i < row_count; i++) {
            for (int j = 0; j < col_count; j++) {
                // Rows also use blockW; this is the same as blockH because cells are square.
                y = i * blockW + topgap;
                x = j * blockW + leftgap;

                // In GameMatrix.groundTile, a value of -1 means no background tile for the cell.
                // Any other value indexes LoadImage.groundTiles.
                if (GameMatrix.groundTile[i][j] > -1) {
                    // LoadImage.groundTiles is indexed by the value in GameMatrix.groundTile.
                    c.drawBitmap(LoadImage.groundTiles[GameMatrix.groundTile[i][j]], x, y, null);
                }
                // This chain handles codes 1 to 9 only; the chain below is a separate if, not an
                // else, and covers 99 and 10 to 68, so a code in neither range draws nothing above
                // the ground tile.
                if (tempGameMatrix[i][j] != 0) {
                    if (tempGameMatrix[i][j] == 1)
                        c.drawBitmap(LoadImage.tree, x, y, null);
                    else if (tempGameMatrix[i][j] == 2) {
                        c.drawBitmap(LoadImage.vertical, x, y, null);
                    } else if (tempGameMatrix[i][j] == 3) {
                        // getOrientedPhoto is called for each such cell in every frame, and its
                        // result is drawn directly instead of being cached.
                        c.drawBitmap(rotateRail.getOrientedPhoto(LoadImage.vertical, 90), x,
                                y, null);
                    } else if (tempGameMatrix[i][j] == 4) {
                        c.drawBitmap(LoadImage.fourway, x, y, null);

                    } else if (tempGameMatrix[i][j] == 5) {
                        c.drawBitmap(LoadImage.bottomleft, x, y, null);
                    } else if (tempGameMatrix[i][j] == 6) {
                        c.drawBitmap(rotateRail.getOrientedPhoto(LoadImage.bottomleft, 270), x, y,
                                null);
                    } else if (tempGameMatrix[i][j] == 7) {
                        c.drawBitmap(rotateRail.getOrientedPhoto(LoadImage.bottomleft, 90), x,
                                y, null);
                    } else if (tempGameMatrix[i][j] == 8) {
                        c.drawBitmap(rotateRail.getOrientedPhoto(LoadImage.bottomleft, 180), x,
                                y, null);
                    } else if (tempGameMatrix[i][j] == 9)
                        c.drawBitmap(rotateRail.getOrientedPhoto(LoadImage.nine, 270), x,
                                y, null);
                }
                if (tempGameMatrix[i][j] == 99)
                    c.drawBitmap(LoadImage.nine, x, y, null);
                else if (tempGameMatrix[i][j] == 10) {
                    c.drawBitmap(rotateRail.getOrientedPhoto(LoadImage.nine, 90), x, y, null);
                } else if (tempGameMatrix[i][j] == 11) {
                    // Codes 11 to 14 draw a base tile and the eleven bitmap at four rotations;
                    // these are the start cells that startCellRect and the spawn block below look
                    // for.
                    c.drawBitmap(rotateRail.getOrientedPhoto(LoadImage.bb, 270), x, y, null);
                    c.drawBitmap(LoadImage.eleven, x, y, null);
                } else if (tempGameMatrix[i][j] == 12) {
                    c.drawBitmap(rotateRail.getOrientedPhoto(LoadImage.bb, 90), x, y, null);
                    c.drawBitmap(rotateRail.getOrientedPhoto(LoadImage.eleven, 180), x, y, null);
                } else if (tempGameMatrix[i][j] == 13) {
                    c.drawBitmap(LoadImage.bb, x, y, null);
                    c.drawBitmap(rotateRail.getOrientedPhoto(LoadImage.eleven, 90), x, y, null);
                } else if (tempGameMatrix[i][j] == 14) {
                    c.drawBitmap(rotateRail.getOrientedPhoto(LoadImage.bb, 180), x, y, null);
                    c.drawBitmap(rotateRail.getOrientedPhoto(LoadImage.eleven, 270), x, y, null);
                } else if (tempGameMatrix[i][j] == 15)
                    c.drawBitmap(LoadImage.fifteen, x, y, null);
                else if (tempGameMatrix[i][j] == 16) {
                    c.drawBitmap(rotateRail.getOrientedPhoto(LoadImage.fifteen, 90), x, y, null);
                } else if (tempGameMatrix[i][j] == 17) {
                    c.drawBitmap(rotateRail.getOrientedPhoto(LoadImage.fifteen, 180), x, y, null);
                } else if (tempGameMatrix[i][j] == 18) {
                    c.drawBitmap(rotateRail.getOrientedPhoto(LoadImage.fifteen, 270), x, y, null);
                } else if (tempGameMatrix[i][j] == 19)
                    c.drawBitmap(LoadImage.ninteen, x, y, null);
                else if (tempGameMatrix[i][j] == 20) {
                    c.drawBitmap(rotateRail.getOrientedPhoto(LoadImage.ninteen, 90), x, y, null);
                } else if (tempGameMatrix[i][j] == 21) {
                    c.drawBitmap(rotateRail.getOrientedPhoto(LoadImage.bb, 270), x, y, null);
                    c.drawBitmap(rotateRail.getOrientedPhoto(LoadImage.twenty_one, 270), x, y,
                            null);
                } else if (tempGameMatrix[i][j] == 22) {
                    c.drawBitmap(rotateRail.getOrientedPhoto(LoadImage.bb, 90), x, y, null);
                    c.drawBitmap(rotateRail.getOrientedPhoto(LoadImage.twenty_one, 90), x, y,
                            null);
                } else if (tempGameMatrix[i][j] == 23) {
                    c.drawBitmap(LoadImage.bb, x, y, null);
                    c.drawBitmap(rotateRail.getOrientedPhoto(LoadImage.twenty_three, 270), x, y,
                            null);
                } else if (tempGameMatrix[i][j] == 24) {
                    c.drawBitmap(rotateRail.getOrientedPhoto(LoadImage.bb, 180), x, y, null);
                    c.drawBitmap(rotateRail.getOrientedPhoto(LoadImage.twenty_three, 90), x, y,
                            null);
                } else if (tempGameMatrix[i][j] == 25) {
                    c.drawBitmap(rotateRail.getOrientedPhoto(LoadImage.bb, 180), x, y, null);
                    c.drawBitmap(rotateRail.getOrientedPhoto(LoadImage.twenty_five, 270), x, y,
                            null);
                } else if (tempGameMatrix[i][j] == 26) {
                    c.drawBitmap(rotateRail.getOrientedPhoto(LoadImage.bb, 270), x, y, null);
                    c.drawBitmap(LoadImage.twenty_five, x, y, null);
                } else if (tempGameMatrix[i][j] == 27) {
                    c.drawBitmap(LoadImage.bb, x, y, null);
                    c.drawBitmap(rotateRail.getOrientedPhoto(LoadImage.twenty_seven, 270), x, y,
                            null);
                } else if (tempGameMatrix[i][j] == 28) {
                    c.drawBitmap(rotateRail.getOrientedPhoto(LoadImage.bb, 90), x, y, null);
                    c.drawBitmap(LoadImage.twenty_seven, x, y, null);
                } else if (tempGameMatrix[i][j] == 29)
                    c.drawBitmap(LoadImage.twenty_nine, x, y, null);
                else if (tempGameMatrix[i][j] == 30)
                    c.drawBitmap(LoadImage.thirty, x, y, null);
                else if (tempGameMatrix[i][j] == 31) {
                    c.drawBitmap(rotateRail.getOrientedPhoto(LoadImage.twenty_nine, 270), x, y,
                            null);
                } else if (tempGameMatrix[i][j] == 32) {
                    c.drawBitmap(rotateRail.getOrientedPhoto(LoadImage.thirty, 270), x, y, null);
                } else if (tempGameMatrix[i][j] == 33) {
                    c.drawBitmap(LoadImage.thirty_three, x, y, null);
                } else if (tempGameMatrix[i][j] == 34) {
                    c.drawBitmap(LoadImage.thirty_four, x, y, null);
                } else if (tempGameMatrix[i][j] == 35) {
                    c.drawBitmap(rotateRail.getOrientedPhoto(LoadImage.thirty_four, 180), x, y,
                            null);
                } else if (tempGameMatrix[i][j] == 36) {
                    c.drawBitmap(rotateRail.getOrientedPhoto(LoadImage.thirty_three, 180), x, y,
                            null);
                } else if (tempGameMatrix[i][j] == 37) {
                    c.drawBitmap(rotateRail.getOrientedPhoto(LoadImage.thirty_four, 270), x, y,
                            null);
                } else if (tempGameMatrix[i][j] == 38) {
                    c.drawBitmap(rotateRail.getOrientedPhoto(LoadImage.thirty_three, 90), x, y,
                            null);
                } else if (tempGameMatrix[i][j] == 39) {
                    c.drawBitmap(rotateRail.getOrientedPhoto(LoadImage.thirty_three, 270), x, y,
                            null);
                } else if (tempGameMatrix[i][j] == 40) {
                    c.drawBitmap(rotateRail.getOrientedPhoto(LoadImage.thirty_four, 90), x, y,
                            null);
                } else if (tempGameMatrix[i][j] == 41) {
                    c.drawBitmap(rotateRail.getOrientedPhoto(LoadImage.thirty, 180), x, y, null);
                } else if (tempGameMatrix[i][j] == 42) {
                    c.drawBitmap(rotateRail.getOrientedPhoto(LoadImage.twenty_nine, 180), x, y,
                            null);
                } else if (tempGameMatrix[i][j] == 43) {
                    c.drawBitmap(rotateRail.getOrientedPhoto(LoadImage.thirty, 90), x, y, null);
                } else if (tempGameMatrix[i][j] == 44) {
                    c.drawBitmap(rotateRail.getOrientedPhoto(LoadImage.twenty_nine, 90), x, y,
                            null);
                } else if (tempGameMatrix[i][j] == 45)
                    c.drawBitmap(LoadImage.fourty_five, x, y, null);
                else if (tempGameMatrix[i][j] == 46)
                    c.drawBitmap(rotateRail.getOrientedPhoto(LoadImage.fifty_four, 90), x, y, null);
                else if (tempGameMatrix[i][j] == 47) {
                    c.drawBitmap(rotateRail.getOrientedPhoto(LoadImage.fifty_five, 270), x, y,
                            null);
                } else if (tempGameMatrix[i][j] == 48)
                    c.drawBitmap(LoadImage.fourty_eight, x, y, null);
                else if (tempGameMatrix[i][j] == 49) {
                    c.drawBitmap(rotateRail.getOrientedPhoto(LoadImage.fourty_five, 90), x, y,
                            null);
                } else if (tempGameMatrix[i][j] == 50) {
                    c.drawBitmap(rotateRail.getOrientedPhoto(LoadImage.fourty_five, 180), x, y,
                            null);
                } else if (tempGameMatrix[i][j] == 51) {
                    c.drawBitmap(rotateRail.getOrientedPhoto(LoadImage.fourty_five, 270), x, y,
                            null);
                } else if (tempGameMatrix[i][j] == 52) {
                    c.drawBitmap(rotateRail.getOrientedPhoto(LoadImage.fifty_four, 180), x, y,
                            null);
                } else if (tempGameMatrix[i][j] == 53) {
                    c.drawBitmap(rotateRail.getOrientedPhoto(LoadImage.fifty_four, 270), x, y,
                            null);
                } else if (tempGameMatrix[i][j] == 54)
                    c.drawBitmap(LoadImage.fifty_four, x, y, null);
                else if (tempGameMatrix[i][j] == 55)
                    c.drawBitmap(LoadImage.fifty_five, x, y, null);
                else if (tempGameMatrix[i][j] == 56) {
                    c.drawBitmap(rotateRail.getOrientedPhoto(LoadImage.fifty_five, 90), x, y,
                            null);
                } else if (tempGameMatrix[i][j] == 57) {
                    c.drawBitmap(rotateRail.getOrientedPhoto(LoadImage.fifty_five, 180), x, y,
                            null);
                } else if (tempGameMatrix[i][j] == 58)
                    c.drawBitmap(LoadImage.fifty_eight, x, y, null);
                else if (tempGameMatrix[i][j] == 59)
                    c.drawBitmap(LoadImage.fifty_nine, x, y, null);
                else if (tempGameMatrix[i][j] == 60)
                    c.drawBitmap(LoadImage.sixty, x, y, null);
                else if (tempGameMatrix[i][j] == 61) {
                    // Codes 61 to 64 are the destination cells that destinationRect looks for; the
                    // second pass after the trains draws only their top bitmap again.
                    c.drawBitmap(rotateRail.getOrientedPhoto(LoadImage.bb, 270), x, y, null);
                    c.drawBitmap(LoadImage.sixty_one, x, y, null);
                } else if (tempGameMatrix[i][j] == 62) {
                    c.drawBitmap(rotateRail.getOrientedPhoto(LoadImage.bb, 90), x, y, null);
                    c.drawBitmap(rotateRail.getOrientedPhoto(LoadImage.sixty_one, 180), x, y,
                            null);
                } else if (tempGameMatrix[i][j] == 63) {
                    c.drawBitmap(LoadImage.bb, x, y, null);
                    c.drawBitmap(rotateRail.getOrientedPhoto(LoadImage.sixty_one, 90), x, y,
                            null);
                } else if (tempGameMatrix[i][j] == 64) {
                    c.drawBitmap(rotateRail.getOrientedPhoto(LoadImage.bb, 180), x, y, null);
                    c.drawBitmap(rotateRail.getOrientedPhoto(LoadImage.sixty_one, 270), x, y,
                            null);
                } else if (tempGameMatrix[i][j] == 65)
                    c.drawBitmap(LoadImage.sixty_five, x, y, null);
                else if (tempGameMatrix[i][j] == 66)
                    c.drawBitmap(rotateRail.getOrientedPhoto(LoadImage.sixty_five, 90), x, y, null);
                else if (tempGameMatrix[i][j] == 67)
                    c.drawBitmap(rotateRail.getOrientedPhoto(LoadImage.sixty_eight, 90), x, y,
                            null);
                else if (tempGameMatrix[i][j] == 68) {
                    c.drawBitmap(LoadImage.sixty_eight, x, y, null);
                }
            }
        }

        // Spawns the player's train from the first start tile in row-major order: the inner break
        // leaves the row and the check after the inner loop leaves the outer loop. The last Train
        // argument, 0 to 3, is set per tile code, and the two coaches sit one and two blocks
        // further out from the engine, beyond the grid edge. For code 14 in row 2, with topgap 135
        // and blockW 135, all three pieces have y = 135 + 3 * 135 - 67.5 = 472.5, and their x
        // values are leftgap + 135, leftgap and leftgap - 135.
        if (isTrainStart) {
            for (int i = 0; i < row_count; i++) {
                for (int j = 0; j < col_count; j++) {
                    // For code 14 the x positions depend only on leftgap, not on the column j, so
                    // the train starts at the left edge of the grid whatever column the tile is
                    // in.
                    if (tempGameMatrix[i][j] == 14) {
                        Train engine = new Train(LoadImage.engine, leftgap + blockW, topgap + (i + 1)
                                * blockW - blockW / 2, 1);
                        trainlist.add(engine);
                        Train greencoach = new Train(LoadImage.greencoach, leftgap, topgap
                                + (i + 1) * blockW - blockW / 2, 1);
                        trainlist.add(greencoach);
                        Train bluecoach = new Train(LoadImage.bluecoach, leftgap - blockW, topgap
                                + (i + 1) * blockW - blockW / 2, 1);
                        trainlist.add(bluecoach);
                        isTrainStart = false;
                        break;
                    }
                    // Code 11 places the engine at the centre of the tile's column in row 0, with
                    // the coaches above the top edge.
                    if (tempGameMatrix[i][j] == 11) {
                        Train engine = new Train(LoadImage.engine, j * blockW + blockW / 2 + leftgap,
                                topgap + blockW / 2, 2);
                        trainlist.add(engine);
                        Train greencoach = new Train(LoadImage.greencoach, j * blockW + blockW / 2
                                + leftgap, topgap + blockW / 2 - blockW, 2);
                        trainlist.add(greencoach);
                        Train bluecoach = new Train(LoadImage.bluecoach, j * blockW + blockW / 2
                                + leftgap, topgap + blockW / 2 - 2 * blockW, 2);
                        trainlist.add(bluecoach);
                        isTrainStart = false;
                        break;
                    }
                    // Code 12 places the engine at the centre of the last row in the tile's
                    // column, with the coaches below the grid.
                    if (tempGameMatrix[i][j] == 12) {
                        Train engine = new Train(LoadImage.engine, j * blockW + blockW / 2 + leftgap,
                                topgap + (row_count * blockW) - blockW / 2, 3);
                        trainlist.add(engine);
                        Train greencoach = new Train(LoadImage.greencoach, j * blockW + blockW / 2
                                + leftgap, topgap + ((row_count + 1) * blockW) - blockW / 2, 3);
                        trainlist.add(greencoach);
                        Train bluecoach = new Train(LoadImage.bluecoach, j * blockW + blockW / 2
                                + leftgap, topgap + ((row_count + 2) * blockW) - blockW / 2, 3);
                        trainlist.add(bluecoach);
                        isTrainStart = false;
                        break;
                    }
                    // Code 13 places the engine at the centre of the last column in the tile's
                    // row, with the coaches to the right of the grid.
                    if (tempGameMatrix[i][j] == 13) {
                        Train engine = new Train(LoadImage.engine, leftgap + (col_count) * blockW
                                - blockW / 2, topgap + i * blockW + blockW / 2, 0);
                        trainlist.add(engine);
                        Train greencoach = new Train(LoadImage.greencoach, leftgap
                                + (col_count + 1) * blockW - blockW / 2, topgap + i * blockW
                                + blockW / 2, 0);
                        trainlist.add(greencoach);
                        Train bluecoach = new Train(LoadImage.bluecoach, leftgap
                                + (col_count + 2) * blockW - blockW / 2, topgap + i * blockW
                                + blockW / 2, 0);
                        trainlist.add(bluecoach);
                        isTrainStart = false;
                        break;
                    }
                }
                if (!isTrainStart)
                    break;
            }
        }

        // Same spawning scheme as the player's train, triggered by enemy entry codes 10, 9 and 99,
        // which use the same positions and direction values as codes 14, 13 and 12.
        if (isEnemyTrainStart) {
            for (int i = 0; i < row_count; i++) {
                for (int j = 0; j < col_count; j++) {
                    if (tempGameMatrix[i][j] == 10) {
                        Train enemyengine = new Train(LoadImage.enemyengine, leftgap + blockW,
                                topgap + (i + 1) * blockW - blockW / 2, 1);
                        enemyTrain.add(enemyengine);
                        Train enemycoach = new Train(LoadImage.enemycoach, leftgap, topgap
                                + (i + 1) * blockW - blockW / 2, 1);
                        enemyTrain.add(enemycoach);
                        Train enemycoach2 = new Train(LoadImage.enemycoach, leftgap - blockW,
                                topgap + (i + 1) * blockW - blockW / 2, 1);
                        enemyTrain.add(enemycoach2);
                        isEnemyTrainStart = false;
                        break;
                    }
                    if (tempGameMatrix[i][j] == 9) {
                        Train enemyengine = new Train(LoadImage.enemyengine, leftgap + (col_count)
                                * blockW - blockW / 2, topgap + i * blockW + blockW / 2, 0);
                        enemyTrain.add(enemyengine);
                        Train enemycoach = new Train(LoadImage.enemycoach, leftgap
                                + (col_count + 1) * blockW - blockW / 2, topgap + i * blockW
                                + blockW / 2, 0);
                        enemyTrain.add(enemycoach);
                        Train enemycoach2 = new Train(LoadImage.enemycoach, leftgap
                                + (col_count + 2) * blockW - blockW / 2, topgap + i * blockW
                                + blockW / 2, 0);
                        enemyTrain.add(enemycoach2);
                        isEnemyTrainStart = false;
                        break;
                    }
                    if (tempGameMatrix[i][j] == 99) {
                        Train enemyengine = new Train(LoadImage.enemyengine, j * blockW + blockW / 2
                                + leftgap, topgap + (row_count * blockW) - blockW / 2, 3);
                        enemyTrain.add(enemyengine);
                        Train enemycoach = new Train(LoadImage.enemycoach, j * blockW + blockW / 2
                                + leftgap, topgap + ((row_count + 1) * blockW) - blockW / 2, 3);
                        enemyTrain.add(enemycoach);
                        Train enemycoach2 = new Train(LoadImage.enemycoach, j * blockW + blockW / 2
                                + leftgap, topgap + ((row_count + 2) * blockW) - blockW / 2, 3);
                        enemyTrain.add(enemycoach2);
                        isEnemyTrainStart = false;
                        break;
                    }
                }
                if (!isEnemyTrainStart)
                    break;
            }
        }
        // train logic & movement
        for (int i = 0; i < trainlist.size(); i++) {
            if (i == 0) {
                Train tb = trainlist.get(i);
                tb.trainCanvas(c);
                // The fog covers 2x2 blocks starting one block up and left of Train.lastX and
                // Train.lastY, so it is centred on that point.
                drawFog(c, Train.lastX - blockW, Train.lastY - blockW);
                // destinationRect rescans the grid every frame; clearing trainlist inside this
                // loop makes its size 0, so the loop stops after the engine.
                if (destinationRect().contains((int) Train.lastX, (int) Train.lastY)) {
                    if (!islevelCleared) {
                        destination = new Rect(0, 0, 0, 0);
                        islevelCleared = true;
                        trainlist.clear();
                        enemyTrain.clear();
                    }
                }
            } else {
                Train tb = trainlist.get(i);
                tb.trainCanvas(c);
            }
        }
        for (int i = 0; i < enemyTrain.size(); i++) {
            if (i == 0) {
                Train tb = enemyTrain.get(i);
                tb.trainCanvas(c);
                // The enemy engine gets its own fog, which steps the same shared fog frame counter
                // a second time in the frame.
                drawFog(c, Train.lastX - blockW, Train.lastY - blockW);
            } else {
                Train tb = enemyTrain.get(i);
                tb.trainCanvas(c);
            }
        }

        // Each player piece is tested against each enemy piece as a square extending blockW / 4 on
        // every side of its centre; with 135-pixel blocks that is 33.75 pixels, about 67 pixels
        // across after the int casts.
        for (int i = 0; i < trainlist.size(); i++) {
            Train tb = trainlist.get(i);
            Rect tb1 = new Rect((int) (tb.x_cor - blockW / 4), (int) (tb.y_cor - blockW / 4),
                    (int) (tb.x_cor + blockW / 4), (int) (tb.y_cor + blockW / 4));
            for (int j = 0; j < enemyTrain.size(); j++) {
                Train enemyTb = enemyTrain.get(j);
                Rect enemyTb1 = new Rect((int) (enemyTb.x_cor - blockW / 4),
                        (int) (enemyTb.y_cor - blockW / 4), (int) (enemyTb.x_cor + blockW / 4),
                        (int) (enemyTb.y_cor + blockW / 4));
                // A hit is ignored once the level is cleared; otherwise the break leaves the enemy
                // loop, and the cleared trainlist ends the outer loop.
                if (tb1.intersect(enemyTb1)) {
                    if (!islevelCleared) {
                        isLevelFailed = true;
                        isSound = false;
                        trainlist.clear();
                        isTrainMove = false;
                        break;
                    }
                }
            }
        }
        // Second pass over the grid, run after the trains are drawn, that puts the tops of the
        // enemy entry, start and end tiles back over any train piece that overlaps them.
        for (int i = 0; i < row_count; i++) {
            for (int j = 0; j < col_count; j++) {
                y = i * blockW + topgap;
                x = j * blockW + leftgap;
                if (tempGameMatrix[i][j] == 9)
                    c.drawBitmap(rotateRail.getOrientedPhoto(LoadImage.nine, 270), x, y,
                            null);
                else if (tempGameMatrix[i][j] == 99)
                    c.drawBitmap(LoadImage.nine, x, y, null);
                else if (tempGameMatrix[i][j] == 10) {
                    c.drawBitmap(rotateRail.getOrientedPhoto(LoadImage.nine, 90), x, y, null);
                } else if (tempGameMatrix[i][j] == 11) {
                    c.drawBitmap(LoadImage.eleven, x, y, null);
                } else if (tempGameMatrix[i][j] == 12) {
                    c.drawBitmap(rotateRail.getOrientedPhoto(LoadImage.eleven, 180), x, y,
                            null);
                } else if (tempGameMatrix[i][j] == 13) {
                    c.drawBitmap(rotateRail.getOrientedPhoto(LoadImage.eleven, 90), x, y, null);
                } else if (tempGameMatrix[i][j] == 14) {
                    c.drawBitmap(rotateRail.getOrientedPhoto(LoadImage.eleven, 270), x, y,
                            null);
                } else if (tempGameMatrix[i][j] == 61)
                    c.drawBitmap(LoadImage.sixty_one, x, y, null);
                else if (tempGameMatrix[i][j] == 62)
                    c.drawBitmap(rotateRail.getOrientedPhoto(LoadImage.sixty_one, 180), x, y,
                            null);
                else if (tempGameMatrix[i][j] == 63)
                    c.drawBitmap(rotateRail.getOrientedPhoto(LoadImage.sixty_one, 90), x, y, null);
                else if (tempGameMatrix[i][j] == 64)
                    c.drawBitmap(rotateRail.getOrientedPhoto(LoadImage.sixty_one, 270), x, y,
                            null);
                // level specific overlays
                if (levelno == 45) {
                    // The blockW / 6 offsets nudge the track inside its cell; the drawing is
                    // placed by the bitmap's top-left corner, not by the cell's centre.
                    c.drawBitmap(LoadImage.track, leftgap + 5 * blockW,
                            topgap + 5 * blockW + blockW / 6, null);
                    c.drawBitmap(LoadImage.track, leftgap + 5 * blockW,
                            topgap + blockW / 6, null);
                } else if (levelno == 49) {
                    c.drawBitmap(LoadImage.track, leftgap + 5 * blockW,
                            topgap + blockW / 6, null);
                } else if (levelno == 53) {
                    c.drawBitmap(LoadImage.track, leftgap + 6 * blockW,
                            topgap + 5 * blockW + blockW / 6, null);
                    c.drawBitmap(rotateRail.getOrientedPhoto(LoadImage.track, 90), leftgap
                            + blockW / 6, topgap + 2 * blockW, null);
                } else if (levelno == 55) {
                    c.drawBitmap(rotateRail.getOrientedPhoto(LoadImage.track, 90), leftgap
                            + blockW + blockW / 6, topgap + 3 * blockW, null);
                    c.drawBitmap(LoadImage.track, leftgap + 6 * blockW - blockW * .20f,
                            topgap + 0 * blockW + blockW / 6, null);
                } else if (levelno == 57) {
                    c.drawBitmap(rotateRail.getOrientedPhoto(LoadImage.track, 90), leftgap
                            + blockW / 6, topgap + 2 * blockW, null);
                } else if (levelno == 60) {
                    c.drawBitmap(LoadImage.track, leftgap + 4 * blockW,
                            topgap + 5 * blockW + blockW / 6, null);

                }
            }
        }

        // for left
        c.drawBitmap(LoadImage.levelpage, new Rect(0, 0, leftgap, (int) displayH),
                new Rect(0, 0, leftgap, (int) displayH), null);
        // for right
        c.drawBitmap(LoadImage.levelpage, new Rect((int) (displayW - leftgap), 0, (int) displayW,
                        (int) displayH),
                new Rect((int) (displayW - leftgap), 0, (int) displayW, (int) displayH), null);
        // for top
        c.drawBitmap(LoadImage.levelpage, new Rect(0, 0, (int) displayW, topgap),
                new Rect(0, 0, (int) displayW, topgap), null);
        // for bottom
        c.drawBitmap(
                LoadImage.levelpage,
                new Rect(0, (int) (displayH - topgap), (int) displayW, (int) displayH),
                new Rect(0, (int) (displayH - topgap), (int) displayW, (int) displayH), null);

        // Must match the pause rectangle built in onTouchEvent, which uses the same formula to
        // hit-test this icon.
        c.drawBitmap(LoadImage.pause, displayW * .95f - LoadImage.pause.getWidth()
                        * 1.5f, displayH * .0225f, AppActivity.iconPaint);
        drawString.drawlevelandmovetext(c);

        // Failure is checked first, so if both flags are set in the same frame the failed page is
        // shown; the flags that stop movement and grid input are set again on every frame while
        // the page is up.
        if (isLevelFailed) {
            backmove = true;
            isUpdate = false;
            isTrainMove = false;
            levelFailedPage.onlevelFailed(c);
        } else if (islevelCleared) {
            isTrainMove = false;
            backmove = true;
            isUpdate = false;
            levelClearedPage.onlevelcompleted(c);
        }
        // Drawn after the result pages so the pause overlay sits on top of everything else.
        if (isBackButtonPress) {
            backmove = true;
            isTouchEnable = false;
            backButtonPage.drawbutton(c);
        }
    }

    /**
     * Fog animation state; it persists between calls and is shared by every drawFog call,
     * including the player's and the enemy's in the same frame.
     */
    int fogSheetWidth;
    int fogSheetHeight;
    Rect fogSourceRect;
    Rect fogDestRect;
    int fogCurrentFrame = 0;
    int fogInternalCounter = 0;

    /**
     * Draws the current frame of the fog sprite sheet scaled into a 2 by 2 block square whose
     * top-left corner is (x, y), then advances the animation.
     */
    public void drawFog(Canvas canvas, float x, float y) {
        int left = (int) x;
        int top = (int) y;

        // fog spritesheet has 10 frames total.
        fogSheetWidth = LoadImage.fog.getWidth() / 10;
        fogSheetHeight = LoadImage.fog.getHeight();
        fogSourceRect = new Rect(0, 0, fogSheetWidth, fogSheetHeight);
        fogSourceRect.left = fogCurrentFrame * fogSheetWidth;
        fogSourceRect.right = fogSourceRect.left + fogSheetWidth;
        fogDestRect = new Rect(left, top, (int) (blockW * 2) + left, (int) (blockH * 2) + top);

        canvas.drawBitmap(LoadImage.fog, fogSourceRect, fogDestRect, null);

        advanceFogFrame();
    }

    // Advances the fog animation one frame every second call
    private void advanceFogFrame() {
        fogInternalCounter++;
        if (fogInternalCounter % 2 == 0) {
            fogCurrentFrame++;

            if (fogCurrentFrame >= 10) {
                fogCurrentFrame = 0;
                fogInternalCounter = 0;
            }
        }
    }

    /**
     * Rebuilt on every touch from the current pause bitmap size, so it stays in line with the icon
     * drawn in gamePlay.
     */
    Rect pause;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        pause = new Rect((int) (displayW * .95f - LoadImage.pause.getWidth() * 1.5f),
                (int) (displayH * .0225f), (int) (displayW * .95f - LoadImage.pause.getWidth()
                * 1.5f + LoadImage.pause.getWidth()),
                (int) (displayH * .0225f + LoadImage.pause.getHeight()));
        if (isexitpage) {
            exitPage.exitTouch(event);

        } else if (isSettingPage) {
            settingPage.settingtouch(event);

        } else if (isOptionPage) {
            optionsPage.optionTouch(event);

        } else if (ishomepage) {
            homePage.homeTouch(event);
        } else if (isPageLevel) {
            levelPage.onTouchEvent(event);
        } else if (isBackButtonPress) {
            backButtonPage.backtouch(event);

        }

        // The result pages receive press and release coordinates here even though backmove blocks
        // grid input.
        if (isTouchEnable) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downX = (int) event.getX();
                    downY = (int) event.getY();
                    if (!backmove) {
                        // The subtraction is done in int and the division by the float blockW
                        // gives a fractional row. With downY 400, topgap 135 and blockW 135, 265 /
                        // 135 is about 1.96, giving row 1. floor turns a tap just above the grid,
                        // such as -10 / 135, into row -1 instead of 0, so the range check rejects
                        // it.
                        touchRow = (int) Math.floor((downY - topgap) / blockW);
                        touchCol = (int) Math.floor((downX - leftgap) / blockW);
                        if ((touchRow >= 0 && touchRow <= (row_count - 1))
                                && (touchCol >= 0 && touchCol <= (col_count - 1))) {

                            // A tap rotates a turnable tile to its next code: 15 to 18 cycle
                            // through four states, and the other codes swap in pairs: 19 and 20,
                            // 29 and 33, 30 and 34, 31 and 39, 32 and 37, 35 and 41, 36 and 42, 38
                            // and 44, 40 and 43, and 65 and 66. Any other code is left unchanged.
                            if (tempGameMatrix[touchRow][touchCol] == 15) {
                                tempGameMatrix[touchRow][touchCol] = 16;
                            } else if (tempGameMatrix[touchRow][touchCol] == 16) {
                                tempGameMatrix[touchRow][touchCol] = 17;
                            } else if (tempGameMatrix[touchRow][touchCol] == 17) {
                                tempGameMatrix[touchRow][touchCol] = 18;
                            } else if (tempGameMatrix[touchRow][touchCol] == 18) {
                                tempGameMatrix[touchRow][touchCol] = 15;
                            } else if (tempGameMatrix[touchRow][touchCol] == 19) {
                                tempGameMatrix[touchRow][touchCol] = 20;
                            } else if (tempGameMatrix[touchRow][touchCol] == 20) {
                                tempGameMatrix[touchRow][touchCol] = 19;
                            } else if (tempGameMatrix[touchRow][touchCol] == 29) {
                                tempGameMatrix[touchRow][touchCol] = 33;
                            } else if (tempGameMatrix[touchRow][touchCol] == 33) {
                                tempGameMatrix[touchRow][touchCol] = 29;
                            } else if (tempGameMatrix[touchRow][touchCol] == 30) {
                                tempGameMatrix[touchRow][touchCol] = 34;
                            } else if (tempGameMatrix[touchRow][touchCol] == 34) {
                                tempGameMatrix[touchRow][touchCol] = 30;
                            } else if (tempGameMatrix[touchRow][touchCol] == 31) {
                                tempGameMatrix[touchRow][touchCol] = 39;
                            } else if (tempGameMatrix[touchRow][touchCol] == 39) {
                                tempGameMatrix[touchRow][touchCol] = 31;
                            } else if (tempGameMatrix[touchRow][touchCol] == 32) {
                                tempGameMatrix[touchRow][touchCol] = 37;
                            } else if (tempGameMatrix[touchRow][touchCol] == 37) {
                                tempGameMatrix[touchRow][touchCol] = 32;
                            } else if (tempGameMatrix[touchRow][touchCol] == 35) {
                                tempGameMatrix[touchRow][touchCol] = 41;
                            } else if (tempGameMatrix[touchRow][touchCol] == 41) {
                                tempGameMatrix[touchRow][touchCol] = 35;
                            } else if (tempGameMatrix[touchRow][touchCol] == 36) {
                                tempGameMatrix[touchRow][touchCol] = 42;
                            } else if (tempGameMatrix[touchRow][touchCol] == 42) {
                                tempGameMatrix[touchRow][touchCol] = 36;
                            } else if (tempGameMatrix[touchRow][touchCol] == 38) {
                                tempGameMatrix[touchRow][touchCol] = 44;
                            } else if (tempGameMatrix[touchRow][touchCol] == 44) {
                                tempGameMatrix[touchRow][touchCol] = 38;
                            } else if (tempGameMatrix[touchRow][touchCol] == 40) {
                                tempGameMatrix[touchRow][touchCol] = 43;
                            } else if (tempGameMatrix[touchRow][touchCol] == 43) {
                                tempGameMatrix[touchRow][touchCol] = 40;
                            } else if (tempGameMatrix[touchRow][touchCol] == 65) {
                                tempGameMatrix[touchRow][touchCol] = 66;
                            } else if (tempGameMatrix[touchRow][touchCol] == 66) {
                                tempGameMatrix[touchRow][touchCol] = 65;
                            }
                        }

                        // Only reached while backmove is false, so the icon cannot reopen the
                        // pause overlay while a result page or the overlay itself is showing.
                        if (pause.contains(downX, downY)) {
                            isBackButtonPress = true;
                            isUpdate = false;
                        }
                    }
                    if (islevelCleared) {
                        levelClearedPage.onTouchDown(downX, downY);
                    }
                    if (isLevelFailed) {
                        levelFailedPage.onTouchDown(downX, downY);
                        // Moved off screen so that the start-cell check on the following release
                        // cannot match this press.
                        downX = -1;
                        downY = -1;
                    }
                    break;
                case MotionEvent.ACTION_UP:

                    upX = (int) event.getX();
                    upY = (int) event.getY();

                    if (!backmove) {
                        // The start is decided by where the press began, not where it was
                        // released, and it needs an empty trainlist, so a second train cannot be
                        // spawned while one exists.
                        if (startCellRect().contains(downX, downY) && trainlist.isEmpty()) {
                            isTrainStart = true;

                        }

                    }

                    if (isLevelFailed) {
                        levelFailedPage.onTouchUp(upX, upY);
                        upX = -1;
                        upY = -1;

                    }

                    if (islevelCleared) {
                        levelClearedPage.onTouchUp(upX, upY);
                        // Checked after onTouchUp so that a request raised on this release moves
                        // to the next level straight away, once the frame being drawn is done.
                        if (goToNextLevel) {
                            goToNextLevel = false;
                            // nextLevel only reloads the matrices; flags and train lists are reset
                            // when resetGameLevel next runs.
                            synchronized (mSurfaceHolder) {
                                nextLevel();
                            }
                        }
                    }
                    break;
                default:
                    break;
            }
        }
        return true;

    }

    /**
     * Builds a matrix that rotates the bitmap by theta about its centre and then moves it to the
     * given cell. As a side effect it advances theta: after 0, 5, ..., 90 comes 95, and the call
     * after that resets it to 0, so successive calls use 20 angles before the sequence repeats.
     */
    public Matrix rotateMe(Bitmap bitmap, float column, float row) {
        Matrix m = new Matrix();
        m.postRotate(theta, bitmap.getWidth() / 2, bitmap.getHeight() / 2);
        m.postTranslate(blockW * column + leftgap, blockW * row + topgap);
        if (theta <= 90) {
            theta += 5;
        } else {
            theta = 0;
        }

        return m;
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // join is retried until it returns without interruption, so this callback does not return
        // while the drawing thread is still using the surface.
        boolean retry = true;
        thread.setRunning(false);
        while (retry) {
            try {
                thread.join();
                retry = false;
            } catch (InterruptedException e) {
            }
        }
    }

    /**
     * Wraps past the last level to level 1 before loading; if LEVEL_COUNT were 60, levelno 61
     * would load level 1. The element-by-element copy keeps mainGameMatrix untouched, so taps on
     * tempGameMatrix can be undone by reloading.
     */
    public void gameLevel() {
        if (levelno == AppLevelPage.LEVEL_COUNT + 1)
            levelno = 1;
        gameMatrix.levelMatrix(levelno);
        for (int i = 0; i < row_count; i++) {
            for (int j = 0; j < col_count; j++) {
                tempGameMatrix[i][j] = mainGameMatrix[i][j];
            }
        }

    }

    /**
     * Computed from the display width in the constructor.
     */
    static int speed;

    /**
     * AppActivity.gameLevel rises by one only when the new level number passes it. With gameLevel
     * at 5, clearing level 5 makes levelno 6 and gameLevel 6, while replaying level 3 moves
     * levelno to 4 and leaves gameLevel at 5.
     */
    public void nextLevel() {
        levelno++;
        if (levelno > AppActivity.gameLevel) {
            AppActivity.gameLevel++;
        }
        gameLevel();
    }

    /**
     * Reloads the current level and puts every play flag back to its starting value. Enemy
     * spawning is re-armed for the first frame, while the player's train waits for a press on the
     * start cell. Both train lists are emptied so the spawn blocks in gamePlay run afresh.
     */
    private void resetGameLevel() {
        gameLevel();
        isBackButtonPress = false;
        isLevelFailed = false;
        islevelCleared = false;
        isUpdate = true;
        isTouchEnable = true;
        backmove = false;
        isTrainMove = true;
        isTrainStart = false;
        isEnemyTrainStart = true;
        backmove = false;
        x_cor = -100f;
        y_cor = -100f;
        trainlist.clear();
        enemyTrain.clear();
        train.reset();

    }

    /**
     * Switches from play back to the home page under the holder lock, so both flags change
     * together.
     */
    public void cleanUp() {
        synchronized (mSurfaceHolder) {
            isPlayingMode = false;
            ishomepage = true;
        }
    }

}
