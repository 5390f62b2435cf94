/*
 * Moves one train coach across a grid of cell codes held in ApplicationView and draws it once per
 * frame. trainCanvas is the per-frame entry point. It runs the straight or turning motion for
 * whichever direction flag is set, then draws the tunnel cells and jumps the coach between paired
 * tunnel ends. It then rewrites the code of the cell under the coach, fails the level when the
 * coach nears the board edge or has no direction, and finally calls coachMovement. coachMovement
 * uses coachDownMove, coachUpMove, coachLeftMove and coachRightMove to check nearby cells and
 * decide whether the current direction holds or a perpendicular one takes over. Position,
 * direction flags and turn counters persist on the instance between frames.
 */
package com.galrolin.motupatlu.bullet.train;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

/**
 * Each instance is one coach, described by a pixel position, four boolean direction flags and four
 * turn counters, one for each direction the coach can start a turn from. The grid, the board
 * offsets, the pause flags and the train list are static fields of ApplicationView. trainCanvas
 * reads all of them and writes tempGameMatrix, isLevelFailed and trainlist.
 */
public class Train {
    /**
     * Direction flags. The turn-completion branches of trainCanvas set one flag and clear the
     * other three. The setters and the coach*Move methods change only their own flag.
     */
    boolean isCoachLeft = false, isCoachRight = false, isCoachDown = false,
            isCoachUp = false;
    /**
     * Board geometry in pixels, read from ApplicationView when the instance is built. blockW
     * starts as displayH / 8 and blockH equals it, so an 800 px high display gives 100 px cells.
     * The no-argument constructor replaces both with ApplicationView's own values; the
     * four-argument one keeps the derived value. leftgap and topgap are the pixel offsets added to
     * every cell position.
     */
    float screenH = ApplicationView.displayH, screenW = ApplicationView.displayW,
            leftgap = ApplicationView.leftgap, topgap = ApplicationView.topgap,
            blockW = screenH / 8, blockH = blockW;
    /**
     * These fields are static, so every coach shares them. Each direction block of trainCanvas
     * stores the position before it moves, and reset() writes -100 to both, so the coach that ran
     * last decides the value.
     */
    static float lastX = 0,lastY = 0;
    float gap;
    /**
     * Supplies the bitmaps drawn on turning frames through getOrientedPhoto with the current
     * angle. rotateRail below supplies most straight-running frames and the tunnel cell images.
     */
    RotateRail turnRotator = new RotateRail();
    Bitmap coach;
    /**
     * Centre of the coach in screen pixels. Turning frames offset the bitmap by half its own size
     * and straight frames by half a block, so this point is the middle of the image when the
     * bitmap is one block square.
     */
    float x_cor, y_cor;
    /**
     * Row and column last computed from the position. trainCanvas and each coach*Move method
     * recompute them before reading. The two grid loops in trainCanvas declare their own i and j,
     * which hide these fields.
     */
    int i = 0, j = 0;
    RotateRail rotateRail = new RotateRail();
    /**
     * Hit areas of the tunnel cells, rebuilt in trainCanvas on each frame from cells holding codes
     * 21 to 28. Each starts empty, and an empty Android Rect contains no point, so no tunnel entry
     * fires until a matching cell has been drawn. A rect keeps its last value if its code later
     * disappears from the grid.
     */
    Rect blueTunnelRectDown = new Rect(), blueTunnelRectUp = new Rect(),
            redTunnelRight = new Rect(), redTunnelLeft = new Rect(),
            magentaTunnelRight = new Rect(), magentaTunnelDown = new Rect(),
            yellowTunnelUp = new Rect(), yellowTunnelRight = new Rect();
    /**
     * degree, upDegree, leftDegree and rightDegree count a turn started while moving down, up,
     * left or right. Each steps 0, 6, ..., 90 while the turn is drawn and reaches 96 after 16
     * moving frames, which ends the arc. The branch that then picks the next direction sets it
     * back to 0. scaleX and scaleY hold one arc step.
     */
    private float scaleX = 0, scaleY = 0, degree = 0, leftDegree = 0, upDegree = 0,
            rightDegree = 0;
    /**
     * Last bitmap produced during a turn. It is replaced only on moving frames, so a paused frame
     * mid-turn redraws the same image at the same spot.
     */
    private Bitmap orientedBitmap;
    /**
     * Pending tunnel jumps. One is set when the coach enters a tunnel hit area with the right
     * heading. The jump loop in trainCanvas clears it once the coach is placed on the matching
     * exit cell.
     */
    private boolean isRedTunnel, isRedTunnel1, isBlueTunnel1, isBlueTunnel,
            isMagentaTunnel, isMagentaTunnel1, isYellowTunnel1, isYellowTunnel;

    /**
     * Builds a coach with no bitmap, no direction and position (0, 0). It takes the cell size from
     * ApplicationView.blockW and blockH instead of the display-derived default.
     */
    public Train() {
        blockW = ApplicationView.blockW;
        blockH = ApplicationView.blockH;
    }

    /**
     * direction picks the starting flag: 0 left, 1 right, 2 down, 3 up. Any other value leaves
     * every flag false, and the first trainCanvas call then marks the level failed.
     */
    public Train(Bitmap coach, float x_cor, float y_cor, int direction) {
        this.coach = coach;
        this.x_cor = x_cor;
        this.y_cor = y_cor;
        if (direction == 0)
            isCoachLeft = true;
        else if (direction == 1)
            isCoachRight = true;
        else if (direction == 2)
            isCoachDown = true;
        else if (direction == 3)
            isCoachUp = true;
    }

    public boolean isCoachLeft() {
        return isCoachLeft;
    }

    /**
     * Sets only this flag. If several flags are true at once, trainCanvas runs the down, up, left
     * and right blocks in that order in the same frame, and each one moves the coach.
     */
    public void setCoachLeft(boolean isCoachLeft) {
        this.isCoachLeft = isCoachLeft;
    }

    public boolean isCoachRight() {
        return isCoachRight;
    }

    public void setCoachRight(boolean isCoachRight) {
        this.isCoachRight = isCoachRight;
    }

    public boolean isCoachDown() {
        return isCoachDown;
    }

    public void setCoachDown(boolean isCoachDown) {
        this.isCoachDown = isCoachDown;
    }

    public boolean isCoachup() {
        return isCoachUp;
    }

    public void setCoachup(boolean isCoachup) {
        this.isCoachUp = isCoachup;
    }

    /**
     * Per-frame update and draw for this coach. The down, up, left and right blocks come first and
     * are plain ifs, so when a turn switches direction, the new direction's block can still run
     * later in the same frame. Next, tunnel cells are drawn and hit-tested, a coach that entered a
     * tunnel jumps to the paired exit, and the cell under the coach is rewritten. The edge and
     * no-direction failure checks run last before coachMovement. Motion happens only when
     * ApplicationView.isTrainMove and isUpdate are both true; drawing happens either way.
     */
    public void trainCanvas(Canvas canvas) {
        // Both values scale with the cell height. With blockH = 100, a straight frame moves 4.35
        // px, so crossing a 100 px cell takes 23 moving frames, and each turn step moves 4.5 px.
        float speed = blockH * 0.0435f, scale = blockH * 0.045f;
        System.out.println("speed   :" + speed);
        // Down block. It runs while the coach is above the bottom of the grid, at topgap +
        // row_count * blockW: 840 px for topgap 40 and 8 rows of 100.
        if (isCoachDown && y_cor <= topgap + ApplicationView.row_count * blockW) {
            // Cell indices come from truncating division. With topgap 40 and blockW 100, y_cor 275
            // gives (275 - 40) / 100 = 2.35, so row 2. The cast truncates toward zero, so any
            // y_cor between topgap - blockW and topgap also lands in row 0.
            i = (int) ((y_cor - topgap) / blockW);
            j = (int) ((x_cor - leftgap) / blockW);
            // Record the position before this frame's move in the shared static fields.
            lastX = x_cor;
            lastY = y_cor;
            // Codes on which a coach moving down bends toward the left. Each of these codes that
            // the rewrite near the end of the method changes maps to another code in this list (18
            // to 6, 30 to 46, 34 to 58, 38 to 55, 65 to 67).
            if (i >= 0
                    && i <= ApplicationView.row_count - 1
                    && j >= 0
                    && j <= ApplicationView.col_count - 1
                    && (ApplicationView.tempGameMatrix[i][j] == 6
                    || ApplicationView.tempGameMatrix[i][j] == 18
                    || ApplicationView.tempGameMatrix[i][j] == 34
                    || ApplicationView.tempGameMatrix[i][j] == 38
                    || ApplicationView.tempGameMatrix[i][j] == 30
                    ||ApplicationView.tempGameMatrix[i][j] ==46
                    || ApplicationView.tempGameMatrix[i][j] == 55
                    || ApplicationView.tempGameMatrix[i][j] == 58
                    || ApplicationView.tempGameMatrix[i][j] == 65
                    || ApplicationView.tempGameMatrix[i][j] == 67)) {

                // A quarter turn in 16 steps of 6 degrees. The counter advances only on moving
                // frames, so pausing freezes the arc where it is.
                if (degree <= 90) {
                    if (ApplicationView.isTrainMove && ApplicationView.isUpdate) {
                        // At angle d, the coach moves scale*cos(d) down and scale*sin(d) left. It
                        // starts heading straight down and ends heading left. Over the 16 steps,
                        // both the cosine sum and the sine sum come to about 10.04. With scale
                        // 4.5, the coach ends about 45 px lower and 45 px further left, an arc of
                        // radius near half a block.
                        scaleX = (float) (Math.cos(Math.toRadians(degree)) * scale);
                        scaleY = (float) (Math.sin(Math.toRadians(degree)) * scale);
                        x_cor = x_cor - (scaleY);
                        y_cor = y_cor + (scaleX);
                        // The angle runs 0 to 90 across the turn and ends at 90, the angle the
                        // straight-left frames use.
                        orientedBitmap = turnRotator.getOrientedPhoto(coach,
                                degree);
                        degree = degree + 6;
                    }
                    // Drawn on every frame, paused or not. The image is centred using the bitmap's
                    // own width and height rather than blockW.
                    canvas.drawBitmap(orientedBitmap, x_cor - orientedBitmap.getWidth() * 0.5f, y_cor
							- orientedBitmap.getHeight() * 0.5f, null);
                } else {
                    // Turn finished, with the counter past 90. This draws one frame already facing
                    // left and takes one straight step left before choosing what comes next.
                    if (isCoachDown) {

                        canvas.drawBitmap(turnRotator.getOrientedPhoto(coach, 90f),
                                x_cor - blockW * 0.5f, y_cor - blockW / 2, null);
                        if (ApplicationView.isTrainMove
                                && ApplicationView.isUpdate) {
                            x_cor = x_cor - speed;
                        }
                    }
                    // Tests the cell to the left of the turn cell. If its code is absent from this
                    // list, the coach carries on left; if present, every direction is cleared.
                    // coachLeftMove tests the same code set on the same neighbour, so a change
                    // here needs mirroring there and in the up-then-left turn.
                    if (ApplicationView.tempGameMatrix[i][j - 1] != 0
                            && ApplicationView.tempGameMatrix[i][j - 1] != 1
                            && ApplicationView.tempGameMatrix[i][j - 1] != 2
                            && ApplicationView.tempGameMatrix[i][j - 1] != 6
                            && ApplicationView.tempGameMatrix[i][j - 1] != 8
                            && ApplicationView.tempGameMatrix[i][j - 1] != 18
                            && ApplicationView.tempGameMatrix[i][j - 1] != 17
                            && ApplicationView.tempGameMatrix[i][j - 1] != 19
                            && ApplicationView.tempGameMatrix[i][j - 1] != 27
                            && ApplicationView.tempGameMatrix[i][j - 1] != 32
                            && ApplicationView.tempGameMatrix[i][j - 1] != 37
                            && ApplicationView.tempGameMatrix[i][j - 1] != 38
                            && ApplicationView.tempGameMatrix[i][j - 1] != 44
                            && ApplicationView.tempGameMatrix[i][j - 1] != 48
                            && ApplicationView.tempGameMatrix[i][j - 1] != 49
                            && ApplicationView.tempGameMatrix[i][j - 1] != 55
                            && ApplicationView.tempGameMatrix[i][j - 1] != 61
                            && ApplicationView.tempGameMatrix[i][j - 1] != 69) {
                        // Switch to moving left and reset the down-turn counter. The left block
                        // further down is a separate if, so it also runs in this frame.
                        isCoachDown = false;
                        isCoachLeft = true;
                        System.out.println("Left************************Left");
                        isCoachRight = false;
                        isCoachUp = false;
                        degree = 0;
                    } else {
                        isCoachDown = false;
                        isCoachLeft = false;
                        isCoachRight = false;
                        isCoachUp = false;
                        degree = 0;
                    }

                }
            } else if (i >= 0
                    && i <= ApplicationView.row_count - 1
                    && j >= 0
                    && j < ApplicationView.col_count
                    && (ApplicationView.tempGameMatrix[i][j] == 5
                    || ApplicationView.tempGameMatrix[i][j] == 15
                    || ApplicationView.tempGameMatrix[i][j] == 36
                    || ApplicationView.tempGameMatrix[i][j] == 40
                    || ApplicationView.tempGameMatrix[i][j] == 42
                    || ApplicationView.tempGameMatrix[i][j] == 50
                    || ApplicationView.tempGameMatrix[i][j] == 56
                    ||ApplicationView.tempGameMatrix[i][j] == 59
                    || ApplicationView.tempGameMatrix[i][j] == 66
                    ||ApplicationView.tempGameMatrix[i][j] ==68)) {
                // Codes on which a coach moving down bends toward the right. Their rewrites stay
                // in the list (15 to 5, 36 to 56, 40 to 59, 42 to 50, 66 to 68).
                if (degree <= 90) {
                    if (ApplicationView.isTrainMove && ApplicationView.isUpdate) {
                        scaleX = (float) (Math.cos(Math.toRadians(degree)) * scale);
                        scaleY = (float) (Math.sin(Math.toRadians(degree)) * scale);
                        // Mirror of the left-bending arc: x grows by scale*sin(d) and y by
                        // scale*cos(d).
                        x_cor = x_cor + (scaleY);
                        y_cor = y_cor + (scaleX);
                        // 360 - degree runs from 360 down to 270, ending at the angle the
                        // straight-right frames use.
                        orientedBitmap = turnRotator.getOrientedPhoto(coach,
                                360 - degree);
                        degree = degree + 6;
                    }
                    canvas.drawBitmap(orientedBitmap, x_cor - orientedBitmap.getWidth() * 0.5f, y_cor
							- orientedBitmap.getHeight() * 0.5f, null);
                } else {

                    // Turn finished: one frame facing right, one straight step right, then the
                    // next cell is checked.
                    if (isCoachDown) {
                        canvas.drawBitmap(
                                turnRotator.getOrientedPhoto(coach, 270f), x_cor
                                        - blockW * 0.5f, y_cor - blockW / 2, null);
                        if (ApplicationView.isTrainMove
                                && ApplicationView.isUpdate) {
                            x_cor = x_cor + speed;
                        }
                    }
                    // Cell to the right of the turn cell. A code absent from the list keeps the
                    // coach going right; a listed code stops it. This is the same code set as
                    // coachRightMove's neighbour test and the up-then-right turn below.
                    if (ApplicationView.tempGameMatrix[i][j + 1] != 0
                            && ApplicationView.tempGameMatrix[i][j + 1] != 1
                            && ApplicationView.tempGameMatrix[i][j + 1] != 2
                            && ApplicationView.tempGameMatrix[i][j + 1] != 5
                            && ApplicationView.tempGameMatrix[i][j + 1] != 7
                            && ApplicationView.tempGameMatrix[i][j + 1] != 15
                            && ApplicationView.tempGameMatrix[i][j + 1] != 16
                            && ApplicationView.tempGameMatrix[i][j + 1] != 19
                            && ApplicationView.tempGameMatrix[i][j + 1] != 26
                            && ApplicationView.tempGameMatrix[i][j + 1] != 31
                            && ApplicationView.tempGameMatrix[i][j + 1] != 39
                            && ApplicationView.tempGameMatrix[i][j + 1] != 40
                            && ApplicationView.tempGameMatrix[i][j + 1] != 43
                            && ApplicationView.tempGameMatrix[i][j + 1] != 51
                            && ApplicationView.tempGameMatrix[i][j + 1] != 57
                            && ApplicationView.tempGameMatrix[i][j + 1] != 59
                            && ApplicationView.tempGameMatrix[i][j + 1] != 61
                            && ApplicationView.tempGameMatrix[i][j + 1] != 69) {
                        // Continue right. The right block later in this method runs in the same
                        // frame.
                        isCoachDown = false;
                        isCoachLeft = false;
                        isCoachRight = true;
                        isCoachUp = false;
                        degree = 0;

                    } else {
                        // Blocked: every flag is cleared, so the run ends.
                        isCoachDown = false;
                        isCoachLeft = false;
                        isCoachRight = false;
                        isCoachUp = false;
                        degree = 0;
                    }

                }
            } else {

                // Not on a turn cell, or outside the grid. The coach is drawn facing down at angle
                // 0 and moves straight down, offset by half a block rather than half the bitmap.
                canvas.drawBitmap(
                        rotateRail.getOrientedPhoto(coach, 0), x_cor
                                - blockW * 0.5f, y_cor - blockW * 0.5f, null);
                if (ApplicationView.isTrainMove && ApplicationView.isUpdate) {
                    y_cor = y_cor + speed;
                }
            }
        }

        // Up block. It runs while the coach is at or below the grid's top edge (y_cor >= topgap).
        if (isCoachUp && y_cor >= topgap) {
            i = (int) ((y_cor - topgap) / blockW);
            j = (int) ((x_cor - leftgap) / blockW);
            lastX = x_cor;
            lastY = y_cor;
            // Codes on which an upward coach bends to the right. Their rewrites stay listed (16 to
            // 7, 35 to 60, 39 to 57, 41 to 53, 65 to 67).
            if (i >= 0
                    && i <= ApplicationView.row_count - 1
                    && j >= 0
                    && j <= ApplicationView.col_count - 1
                    && (ApplicationView.tempGameMatrix[i][j] == 7
                    || ApplicationView.tempGameMatrix[i][j] == 16
                    || ApplicationView.tempGameMatrix[i][j] == 35
                    || ApplicationView.tempGameMatrix[i][j] == 39
                    || ApplicationView.tempGameMatrix[i][j] == 41
                    || ApplicationView.tempGameMatrix[i][j] == 53
                    || ApplicationView.tempGameMatrix[i][j] == 57
                    || ApplicationView.tempGameMatrix[i][j] == 60
                    ||ApplicationView.tempGameMatrix[i][j] ==65
                    ||ApplicationView.tempGameMatrix[i][j] ==67)) {
                // Same 16-step arc, counted in upDegree.
                if (upDegree <= 90) {

                    if (ApplicationView.isTrainMove && ApplicationView.isUpdate) {
                        scaleX = (float) (Math.cos(Math.toRadians(upDegree)) * scale);
                        scaleY = (float) (Math.sin(Math.toRadians(upDegree)) * scale);
                        // The heading starts straight up, with y falling by scale*cos, and bends
                        // right, with x rising by scale*sin.
                        x_cor = x_cor + (scaleY);
                        y_cor = y_cor - (scaleX);
                        // 180 + upDegree goes from 180, the straight-up angle, to 270, the
                        // straight-right angle.
                        orientedBitmap = turnRotator.getOrientedPhoto(coach,
                                180 + upDegree);
                        upDegree = upDegree + 6;
                    }
                    canvas.drawBitmap(orientedBitmap, x_cor - orientedBitmap.getWidth() * 0.5f, y_cor
							- orientedBitmap.getHeight() * 0.5f, null);
                } else {

                    // Turn finished: one frame facing right and one straight step right.
                    if (isCoachUp) {
                        canvas.drawBitmap(rotateRail.getOrientedPhoto(coach, 270), x_cor
                                - blockW * 0.5f, y_cor - blockW / 2, null);
                        if (ApplicationView.isTrainMove
                                && ApplicationView.isUpdate) {
                            x_cor = x_cor + speed;
                        }
                    }
                    // Same right-neighbour code set as the down-then-right turn. An absent code
                    // continues right; a present one stops everything.
                    if (ApplicationView.tempGameMatrix[i][j + 1] != 0
                            && ApplicationView.tempGameMatrix[i][j + 1] != 1
                            && ApplicationView.tempGameMatrix[i][j + 1] != 2
                            && ApplicationView.tempGameMatrix[i][j + 1] != 5
                            && ApplicationView.tempGameMatrix[i][j + 1] != 7
                            && ApplicationView.tempGameMatrix[i][j + 1] != 15
                            && ApplicationView.tempGameMatrix[i][j + 1] != 16
                            && ApplicationView.tempGameMatrix[i][j + 1] != 19
                            && ApplicationView.tempGameMatrix[i][j + 1] != 26
                            && ApplicationView.tempGameMatrix[i][j + 1] != 31
                            && ApplicationView.tempGameMatrix[i][j + 1] != 39
                            && ApplicationView.tempGameMatrix[i][j + 1] != 40
                            && ApplicationView.tempGameMatrix[i][j + 1] != 43
                            && ApplicationView.tempGameMatrix[i][j + 1] != 51
                            && ApplicationView.tempGameMatrix[i][j + 1] != 57
                            && ApplicationView.tempGameMatrix[i][j + 1] != 59
                            && ApplicationView.tempGameMatrix[i][j + 1] != 61
                            && ApplicationView.tempGameMatrix[i][j + 1] != 69) {
                        // Continue right. The right block also runs later in this frame.
                        isCoachDown = false;
                        isCoachUp = false;
                        isCoachLeft = false;
                        isCoachRight = true;
                        upDegree = 0;
                    } else {
                        // Blocked: no direction remains.
                        isCoachDown = false;
                        isCoachUp = false;
                        isCoachLeft = false;
                        isCoachRight = false;
                        upDegree = 0;
                    }
                }
            } else if (i >= 0
                    && i <= ApplicationView.row_count - 1
                    && j >= 0
                    && j <= ApplicationView.col_count - 1
                    && (ApplicationView.tempGameMatrix[i][j] == 8
                            || ApplicationView.tempGameMatrix[i][j] == 17
                            || ApplicationView.tempGameMatrix[i][j] == 33
                            || ApplicationView.tempGameMatrix[i][j] == 37
                        || ApplicationView.tempGameMatrix[i][j] == 29
                            || ApplicationView.tempGameMatrix[i][j] == 45
                            || ApplicationView.tempGameMatrix[i][j] == 47
                            || ApplicationView.tempGameMatrix[i][j] == 48
                        ||ApplicationView.tempGameMatrix[i][j] ==66
                        ||ApplicationView.tempGameMatrix[i][j] ==68)) {
                // Codes on which an upward coach bends to the left; their rewrites stay listed (17
                // to 8, 33 to 47, 37 to 48, 29 to 45, 66 to 68). The arc is counted in upDegree.
                if (upDegree <= 90) {

                    if (ApplicationView.isTrainMove && ApplicationView.isUpdate) {
                        scaleX = (float) (Math.cos(Math.toRadians(upDegree)) * scale);
                        scaleY = (float) (Math.sin(Math.toRadians(upDegree)) * scale);
                        // Both coordinates shrink, so the coach moves up and to the left. The
                        // angle 180 - upDegree ends at 90, the straight-left angle.
                        x_cor = x_cor - (scaleY);
                        y_cor = y_cor - (scaleX);
                        orientedBitmap = turnRotator.getOrientedPhoto(coach,
                                180 - upDegree);
                        upDegree = upDegree + 6;
                    }
                    canvas.drawBitmap(orientedBitmap, x_cor - orientedBitmap.getWidth() * 0.5f, y_cor
							- orientedBitmap.getHeight() * 0.5f, null);
                } else {

                    // Turn finished: face left and take one step left.
                    if (isCoachUp) {
                        canvas.drawBitmap(rotateRail.getOrientedPhoto(coach, 90), x_cor
                                - blockW * 0.5f, y_cor - blockW / 2, null);
                        if (ApplicationView.isTrainMove
                                && ApplicationView.isUpdate) {
                            x_cor = x_cor - speed;
                        }
                    }
                    // Left-neighbour test, using the same set as the down-then-left turn and
                    // coachLeftMove.
                    if (ApplicationView.tempGameMatrix[i][j - 1] != 0
                            && ApplicationView.tempGameMatrix[i][j - 1] != 1
                            && ApplicationView.tempGameMatrix[i][j - 1] != 2
                            && ApplicationView.tempGameMatrix[i][j - 1] != 6
                            && ApplicationView.tempGameMatrix[i][j - 1] != 8
                            && ApplicationView.tempGameMatrix[i][j - 1] != 18
                            && ApplicationView.tempGameMatrix[i][j - 1] != 17
                            && ApplicationView.tempGameMatrix[i][j - 1] != 19
                            && ApplicationView.tempGameMatrix[i][j - 1] != 27
                            && ApplicationView.tempGameMatrix[i][j - 1] != 32
                            && ApplicationView.tempGameMatrix[i][j - 1] != 37
                            && ApplicationView.tempGameMatrix[i][j - 1] != 38
                            && ApplicationView.tempGameMatrix[i][j - 1] != 44
                            && ApplicationView.tempGameMatrix[i][j - 1] != 48
                            && ApplicationView.tempGameMatrix[i][j - 1] != 49
                            && ApplicationView.tempGameMatrix[i][j - 1] != 55
                            && ApplicationView.tempGameMatrix[i][j - 1] != 61
                            && ApplicationView.tempGameMatrix[i][j - 1] != 69) {
                        // Continue left. The left block runs later in this frame.
                        isCoachDown = false;
                        isCoachUp = false;
                        isCoachLeft = true;
                        isCoachRight = false;
                        upDegree = 0;

                    } else {
                        // Blocked left neighbour: all flags cleared.
                        isCoachDown = false;
                        isCoachUp = false;
                        isCoachLeft = false;
                        isCoachRight = false;
                        upDegree = 0;
                    }

                }
            } else {
                // Straight up at angle 180, moving up by speed on moving frames.
                canvas.drawBitmap(rotateRail.getOrientedPhoto(coach, 180), x_cor
                        - blockW / 2, y_cor - blockW * 0.5f, null);
                if (ApplicationView.isTrainMove && ApplicationView.isUpdate) {
                    y_cor = y_cor - speed;
                }
            }
        }

        // Left block, run while x_cor is at or right of the grid's left edge. It sets the
        // down-turn counter degree back to 0 each time it runs.
        if (isCoachLeft && x_cor >= leftgap) {
            degree = 0;
            lastX = x_cor;
            lastY = y_cor;
            i = (int) ((y_cor - topgap) / blockW);
            j = (int) ((x_cor - leftgap) / blockW);
            // Codes on which a left-moving coach bends upward. Their rewrites stay listed (15 to
            // 5, 36 to 56, 40 to 59, 43 to 52, 66 to 68).
            if (i >= 0
                    && i <= ApplicationView.row_count - 1
                    && j >= 0
                    && j <= ApplicationView.col_count - 1
                    && (ApplicationView.tempGameMatrix[i][j] == 5
                            || ApplicationView.tempGameMatrix[i][j] == 15
                            || ApplicationView.tempGameMatrix[i][j] == 36
                            || ApplicationView.tempGameMatrix[i][j] == 40
                            || ApplicationView.tempGameMatrix[i][j] == 43
                            || ApplicationView.tempGameMatrix[i][j] == 52
                            || ApplicationView.tempGameMatrix[i][j] == 56
                            ||ApplicationView.tempGameMatrix[i][j] == 59
                    ||ApplicationView.tempGameMatrix[i][j] == 66
                    ||ApplicationView.tempGameMatrix[i][j] ==68)) {
                // Sixteen-step arc counted in leftDegree.
                if (leftDegree <= 90) {
                    if (ApplicationView.isTrainMove && ApplicationView.isUpdate) {
                        scaleX = (float) (Math.cos(Math.toRadians(leftDegree)) * scale);
                        scaleY = (float) (Math.sin(Math.toRadians(leftDegree)) * scale);
                        // The coach starts heading left, with x falling by scale*cos, and bends
                        // up, with y falling by scale*sin.
                        x_cor = x_cor - (scaleX);
                        y_cor = y_cor - (scaleY);
                        // 90 + leftDegree runs from the straight-left angle 90 to the straight-up
                        // angle 180.
                        orientedBitmap = turnRotator.getOrientedPhoto(coach,
                                90 + leftDegree);
                        leftDegree = leftDegree + 6;
                    }
                    canvas.drawBitmap(orientedBitmap, x_cor - orientedBitmap.getWidth() * 0.5f, y_cor
							- orientedBitmap.getHeight() * 0.5f, null);
                } else {
                    // Turn finished: face up and take one step up.
                    if (isCoachLeft) {
                        canvas.drawBitmap(rotateRail.getOrientedPhoto(coach, 180),
                                x_cor - blockW * 0.5f, y_cor - blockW * 0.5f,
                                null);
                        if (ApplicationView.isTrainMove
                                && ApplicationView.isUpdate) {
                            y_cor = y_cor - speed;
                        }
                    }
                    // Tests the cell above. A code absent from this list keeps the coach going up;
                    // a listed code stops it. coachUpMove and the right-then-up turn use the same
                    // set.
                    if (ApplicationView.tempGameMatrix[i - 1][j] != 0
                            && ApplicationView.tempGameMatrix[i - 1][j] != 1
                            && ApplicationView.tempGameMatrix[i - 1][j] != 3
                            && ApplicationView.tempGameMatrix[i - 1][j] != 5
                            && ApplicationView.tempGameMatrix[i - 1][j] != 6
                            && ApplicationView.tempGameMatrix[i - 1][j] != 15
                            && ApplicationView.tempGameMatrix[i - 1][j] != 18
                            && ApplicationView.tempGameMatrix[i - 1][j] != 20
                            && ApplicationView.tempGameMatrix[i - 1][j] != 28
                            && ApplicationView.tempGameMatrix[i - 1][j] != 30
                            && ApplicationView.tempGameMatrix[i - 1][j] != 34
                            && ApplicationView.tempGameMatrix[i - 1][j] != 36
                            && ApplicationView.tempGameMatrix[i - 1][j] != 42
                            && ApplicationView.tempGameMatrix[i - 1][j] != 46
                            && ApplicationView.tempGameMatrix[i - 1][j] != 50
                            && ApplicationView.tempGameMatrix[i - 1][j] != 56
                            && ApplicationView.tempGameMatrix[i - 1][j] != 58
                            && ApplicationView.tempGameMatrix[i - 1][j] != 62
                    &&ApplicationView.tempGameMatrix[i - 1][j] != 69) {
                        // Continue up. The up block already ran earlier in this frame, so upward
                        // motion begins on the next one.
                        isCoachDown = false;
                        isCoachUp = true;
                        isCoachLeft = false;
                        isCoachRight = false;
                        leftDegree = 0;

                    } else {
                        // Blocked: all flags cleared.
                        isCoachDown = false;
                        isCoachUp = false;
                        isCoachLeft = false;
                        isCoachRight = false;
                        leftDegree = 0;
                    }

                }
            } else if (i >= 0
                    && i <= ApplicationView.row_count - 1
                    && j >= 0
                    && j <= ApplicationView.col_count - 1
                    && (ApplicationView.tempGameMatrix[i][j] == 7
                            || ApplicationView.tempGameMatrix[i][j] == 16
                            || ApplicationView.tempGameMatrix[i][j] == 35
                            || ApplicationView.tempGameMatrix[i][j] == 31
                            || ApplicationView.tempGameMatrix[i][j] == 51
                            || ApplicationView.tempGameMatrix[i][j] == 39
                            || ApplicationView.tempGameMatrix[i][j] == 57
                            || ApplicationView.tempGameMatrix[i][j] == 60
                    ||ApplicationView.tempGameMatrix[i][j] ==65
                    ||ApplicationView.tempGameMatrix[i][j] ==67)) {
                // Codes on which a left-moving coach bends downward. 31 rewrites to 51, which is
                // also listed. The arc uses leftDegree.
                if (leftDegree <= 90) {

                    if (ApplicationView.isTrainMove && ApplicationView.isUpdate) {
                        scaleX = (float) (Math.cos(Math.toRadians(leftDegree)) * scale);
                        scaleY = (float) (Math.sin(Math.toRadians(leftDegree)) * scale);
                        // The coach heads left then bends down: x falls by scale*cos and y rises
                        // by scale*sin. The angle 90 - leftDegree ends at 0, the straight-down
                        // angle.
                        x_cor = x_cor - (scaleX);
                        y_cor = y_cor + (scaleY);
                        orientedBitmap = turnRotator.getOrientedPhoto(coach,
                                90 - leftDegree);
                        leftDegree = leftDegree + 6;
                    }
                    canvas.drawBitmap(orientedBitmap, x_cor - orientedBitmap.getWidth() * 0.5f, y_cor
							- orientedBitmap.getHeight() * 0.5f, null);
                } else {
                    // Turn finished: face down and take one step down.
                    if (isCoachLeft) {
                        canvas.drawBitmap(
                                rotateRail.getOrientedPhoto(coach, 0), x_cor
                                        - blockW * 0.5f, y_cor - blockW * 0.5f,
                                null);
                        if (ApplicationView.isTrainMove
                                && ApplicationView.isUpdate) {
                            y_cor = y_cor + speed;
                        }
                    }

                    // Tests the cell below. This is the same code set as coachDownMove's
                    // lower-neighbour test and the right-then-down turn.
                    if (ApplicationView.tempGameMatrix[i + 1][j] != 0
                            && ApplicationView.tempGameMatrix[i + 1][j] != 1
                            && ApplicationView.tempGameMatrix[i + 1][j] != 3
                            && ApplicationView.tempGameMatrix[i + 1][j] != 7
                            && ApplicationView.tempGameMatrix[i + 1][j] != 8
                            && ApplicationView.tempGameMatrix[i + 1][j] != 16
                            && ApplicationView.tempGameMatrix[i + 1][j] != 17
                            && ApplicationView.tempGameMatrix[i + 1][j] != 20
                            && ApplicationView.tempGameMatrix[i + 1][j] != 25
                            && ApplicationView.tempGameMatrix[i + 1][j] != 35
                            && ApplicationView.tempGameMatrix[i + 1][j] != 41
                            && ApplicationView.tempGameMatrix[i + 1][j] != 60
                            && ApplicationView.tempGameMatrix[i + 1][j] != 45
                            && ApplicationView.tempGameMatrix[i + 1][j] != 47
                            && ApplicationView.tempGameMatrix[i + 1][j] != 53
                            && ApplicationView.tempGameMatrix[i + 1][j] != 29
                            && ApplicationView.tempGameMatrix[i + 1][j] != 33
                            && ApplicationView.tempGameMatrix[i + 1][j] != 61
                    &&ApplicationView.tempGameMatrix[i + 1][j] != 69) {
                        // Continue down from the next frame; the down block already ran in this
                        // one.
                        isCoachDown = true;
                        isCoachUp = false;
                        isCoachLeft = false;
                        isCoachRight = false;
                        leftDegree = 0;

                    } else {
                        // Blocked: all flags cleared.
                        isCoachDown = false;
                        isCoachUp = false;
                        isCoachLeft = false;
                        isCoachRight = false;
                        leftDegree = 0;
                    }

                }
            } else {
                // Straight left at angle 90.
                canvas.drawBitmap(
                        rotateRail.getOrientedPhoto(coach, 90), x_cor
                                - blockW * 0.5f, y_cor - blockW / 2, null);
                if (ApplicationView.isTrainMove && ApplicationView.isUpdate) {
                    x_cor = x_cor - speed;
                }
            }

        }

        // Right block. Its guard compares y_cor with leftgap + col_count * blockW - blockW / 2,
        // which is 590 for leftgap 40 and six 100 px columns. It also sets degree back to 0.
        if (isCoachRight && y_cor < leftgap + ApplicationView.col_count * blockW
                        - blockW / 2) {
            degree = 0;
            lastX = x_cor;
            lastY = y_cor;
            i = (int) ((y_cor - topgap) / blockW);
            j = (int) ((x_cor - leftgap) / blockW);
            // Codes on which a right-moving coach bends downward. 32 rewrites to 54, which is also
            // listed.
            if (i >= 0
                    && i <= ApplicationView.row_count - 1
                    && j >= 0
                    && j <= ApplicationView.col_count - 1
                    && (ApplicationView.tempGameMatrix[i][j] == 8
                            || ApplicationView.tempGameMatrix[i][j] == 17
                            || ApplicationView.tempGameMatrix[i][j] == 32
                            || ApplicationView.tempGameMatrix[i][j] == 33
                            || ApplicationView.tempGameMatrix[i][j] == 37
                            || ApplicationView.tempGameMatrix[i][j] == 47
                            || ApplicationView.tempGameMatrix[i][j] == 48
                            || ApplicationView.tempGameMatrix[i][j] == 54
                            ||ApplicationView.tempGameMatrix[i][j] == 66
                    ||ApplicationView.tempGameMatrix[i][j] == 68
                    )) {
                // Sixteen-step arc in rightDegree.
                if (rightDegree <= 90) {

                    if (ApplicationView.isTrainMove && ApplicationView.isUpdate) {
                        scaleX = (float) (Math.cos(Math.toRadians(rightDegree)) * scale);
                        scaleY = (float) (Math.sin(Math.toRadians(rightDegree)) * scale);
                        // The coach heads right then bends down. The angle -90 + rightDegree runs
                        // from -90 to 0, the straight-down angle.
                        x_cor = x_cor + (scaleX);
                        y_cor = y_cor + (scaleY);
                        orientedBitmap = turnRotator.getOrientedPhoto(coach,
                                -90 + rightDegree);
                        rightDegree = rightDegree + 6;
                    }
                    canvas.drawBitmap(orientedBitmap, x_cor - orientedBitmap.getWidth() * 0.5f, y_cor
							- orientedBitmap.getHeight() * 0.5f, null);
                } else {
                    // Turn finished: face down and take one step down.
                    if (isCoachRight) {
                        canvas.drawBitmap(rotateRail.getOrientedPhoto(coach, 0),
                                x_cor - blockW / 2, y_cor - blockW * 0.5f, null);
                        if (ApplicationView.isTrainMove
                                && ApplicationView.isUpdate) {
                            y_cor = y_cor + speed;
                        }
                    }
                    // Cell below, using the same set as the left-then-down turn.
                    if (ApplicationView.tempGameMatrix[i + 1][j] != 0
                            && ApplicationView.tempGameMatrix[i + 1][j] != 1
                            && ApplicationView.tempGameMatrix[i + 1][j] != 3
                            && ApplicationView.tempGameMatrix[i + 1][j] != 7
                            && ApplicationView.tempGameMatrix[i + 1][j] != 8
                            && ApplicationView.tempGameMatrix[i + 1][j] != 16
                            && ApplicationView.tempGameMatrix[i + 1][j] != 17
                            && ApplicationView.tempGameMatrix[i + 1][j] != 20
                            && ApplicationView.tempGameMatrix[i + 1][j] != 25
                            && ApplicationView.tempGameMatrix[i + 1][j] != 35
                            && ApplicationView.tempGameMatrix[i + 1][j] != 41
                            && ApplicationView.tempGameMatrix[i + 1][j] != 60
                            && ApplicationView.tempGameMatrix[i + 1][j] != 45
                            && ApplicationView.tempGameMatrix[i + 1][j] != 47
                            && ApplicationView.tempGameMatrix[i + 1][j] != 53
                            && ApplicationView.tempGameMatrix[i + 1][j] != 29
                            && ApplicationView.tempGameMatrix[i + 1][j] != 33
                            && ApplicationView.tempGameMatrix[i + 1][j] != 61
                    &&ApplicationView.tempGameMatrix[i + 1][j] != 69) {
                        // Continue down from the next frame.
                        isCoachDown = true;
                        isCoachUp = false;
                        isCoachLeft = false;
                        isCoachRight = false;
                        rightDegree = 0;

                    } else {
                        // Blocked: all flags cleared.
                        isCoachDown = false;
                        isCoachUp = false;
                        isCoachLeft = false;
                        isCoachRight = false;
                        rightDegree = 0;
                    }

                }
            } else if (i >= 0
                    && i <= ApplicationView.row_count - 1
                    && j >= 0
                    && j <= ApplicationView.col_count - 1
                    && (ApplicationView.tempGameMatrix[i][j] == 6
                            || ApplicationView.tempGameMatrix[i][j] == 18
                            || ApplicationView.tempGameMatrix[i][j] == 34
                            || ApplicationView.tempGameMatrix[i][j] == 38
                            || ApplicationView.tempGameMatrix[i][j] == 44
                            || ApplicationView.tempGameMatrix[i][j] == 49
                            || ApplicationView.tempGameMatrix[i][j] == 55
                            || ApplicationView.tempGameMatrix[i][j] == 58
                            ||ApplicationView.tempGameMatrix[i][j] ==65
                    ||ApplicationView.tempGameMatrix[i][j] ==67)) {
                // Codes on which a right-moving coach bends upward. 44 rewrites to 49, which is
                // also listed.
                if (rightDegree <= 90) {

                    if (ApplicationView.isTrainMove && ApplicationView.isUpdate) {
                        scaleX = (float) (Math.cos(Math.toRadians(rightDegree)) * scale);
                        scaleY = (float) (Math.sin(Math.toRadians(rightDegree)) * scale);
                        // The coach heads right then bends up, with y falling by scale*sin. The
                        // angle -rightDegree - 90 runs from -90 to -180, the same heading as the
                        // 180 used by straight-up frames.
                        x_cor = x_cor + (scaleX);
                        y_cor = y_cor - (scaleY);
                        orientedBitmap = turnRotator.getOrientedPhoto(coach,
                                -rightDegree - 90);
                        rightDegree = rightDegree + 6;
                    }
                    canvas.drawBitmap(orientedBitmap, x_cor - orientedBitmap.getWidth() * 0.5f, y_cor
							- orientedBitmap.getHeight() * 0.5f, null);
                } else {

                    // Turn finished: face up at 180 and take one step up.
                    if (isCoachRight) {
                        canvas.drawBitmap(rotateRail.getOrientedPhoto(coach, 180),
                                x_cor - blockW * 0.5f, y_cor - blockW * 0.5f,
                                null);
                        if (ApplicationView.isTrainMove
                                && ApplicationView.isUpdate) {
                            y_cor = y_cor - speed;
                        }
                    }
                    // Cell above, using the same set as the left-then-up turn and coachUpMove.
                    if (ApplicationView.tempGameMatrix[i - 1][j] != 0
                            && ApplicationView.tempGameMatrix[i - 1][j] != 1
                            && ApplicationView.tempGameMatrix[i - 1][j] != 3
                            && ApplicationView.tempGameMatrix[i - 1][j] != 5
                            && ApplicationView.tempGameMatrix[i - 1][j] != 6
                            && ApplicationView.tempGameMatrix[i - 1][j] != 15
                            && ApplicationView.tempGameMatrix[i - 1][j] != 18
                            && ApplicationView.tempGameMatrix[i - 1][j] != 20
                            && ApplicationView.tempGameMatrix[i - 1][j] != 28
                            && ApplicationView.tempGameMatrix[i - 1][j] != 30
                            && ApplicationView.tempGameMatrix[i - 1][j] != 34
                            && ApplicationView.tempGameMatrix[i - 1][j] != 36
                            && ApplicationView.tempGameMatrix[i - 1][j] != 42
                            && ApplicationView.tempGameMatrix[i - 1][j] != 46
                            && ApplicationView.tempGameMatrix[i - 1][j] != 50
                            && ApplicationView.tempGameMatrix[i - 1][j] != 56
                            && ApplicationView.tempGameMatrix[i - 1][j] != 58
                            && ApplicationView.tempGameMatrix[i - 1][j] != 62
                    &&ApplicationView.tempGameMatrix[i - 1][j] != 69) {
                        // Continue up from the next frame; the up block ran earlier in this one.
                        isCoachDown = false;
                        isCoachUp = true;
                        isCoachLeft = false;
                        isCoachRight = false;
                        rightDegree = 0;

                    } else {
                        // Blocked: all flags cleared.
                        isCoachDown = false;
                        isCoachUp = false;
                        isCoachLeft = false;
                        isCoachRight = false;
                        rightDegree = 0;
                    }

                }
            } else {

                // Straight right at angle 270.
                canvas.drawBitmap(
                        rotateRail.getOrientedPhoto(coach, 270), x_cor
                                - blockW * 0.5f, y_cor - blockW / 2, null);
                if (ApplicationView.isTrainMove && ApplicationView.isUpdate) {
                    x_cor = x_cor + speed;
                }
            }

        }
        // Draws every tunnel cell (codes 21 to 28) at its cell's top-left corner and rebuilds that
        // code's hit rect. If a code appears in several cells, the last one in row-major order
        // sets the rect.
        for (int i = 0; i < ApplicationView.row_count; i++) {
            for (int j = 0; j < ApplicationView.col_count; j++) {
                // Pixel top-left of cell (i, j). For cell (2, 3) with both offsets 40 and blockW
                // 100, top is 240 and left is 340.
                float top = i * blockW + topgap;
                float left = j * blockW + leftgap;
                if (ApplicationView.tempGameMatrix[i][j] == 23) {
                    // Hit area: right half of the cell, full height.
                    blueTunnelRectDown = new Rect(
                            (int) (j * blockW + blockW / 2 + leftgap),
                            (int) (i * blockW + topgap),
                            (int) (j * blockW + leftgap + blockW / 2 + blockW / 2),
                            (int) (i * blockW + topgap + blockW));
                    canvas.drawBitmap(
                            rotateRail.getOrientedPhoto(
                                    LoadImage.twenty_three, 270), left, top,
                            null);
                } else if (ApplicationView.tempGameMatrix[i][j] == 24) {
                    // Hit area: left 60 percent of the cell, full height.
                    blueTunnelRectUp = new Rect(
                            (int) (j * blockW + leftgap),
                            (int) (i * blockW + topgap),
                            (int) (j * blockW + leftgap + blockW * 0.6f),
                            (int) (i * blockW + topgap + blockW));
                    canvas.drawBitmap(
                            rotateRail.getOrientedPhoto(
                                    LoadImage.twenty_three, 90), left, top, null);
                } else if (ApplicationView.tempGameMatrix[i][j] == 21) {
                    // Hit area: top half of the cell, full width.
                    redTunnelRight = new Rect(
                            (int) (j * blockW + leftgap),
                            (int) (i * blockW + topgap),
                            (int) (j * blockW + leftgap + blockW),
                            (int) (i * blockW + topgap + blockW / 2));
                    canvas.drawBitmap(
                            rotateRail.getOrientedPhoto(
                                    LoadImage.twenty_one, 270), left, top, null);
                } else if (ApplicationView.tempGameMatrix[i][j] == 22) {
                    // Hit area: bottom half of the cell, full width.
                    redTunnelLeft = new Rect(
                            (int) (j * blockW + leftgap),
                            (int) (i * blockW + topgap + blockW / 2),
                            (int) (j * blockW + leftgap + blockW),
                            (int) (i * blockW + topgap + blockW / 2 + blockW / 2));
                    canvas.drawBitmap(
                            rotateRail.getOrientedPhoto(
                                    LoadImage.twenty_one, 90), left, top, null);
                } else if (ApplicationView.tempGameMatrix[i][j] == 25) {
                    // Hit area: left 60 percent of the cell, full height.
                    magentaTunnelDown = new Rect(
                            (int) (j * blockW + leftgap),
                            (int) (i * blockW + topgap),
                            (int) (j * blockW + leftgap + blockW * 0.6f),
                            (int) (i * blockW + topgap + blockW));
                    canvas.drawBitmap(
                            rotateRail.getOrientedPhoto(
                                    LoadImage.twenty_five, 270), left, top,
                            null);

                } else if (ApplicationView.tempGameMatrix[i][j] == 26) {
                    // Hit area: top half, full width. The cell image is drawn unrotated.
                    magentaTunnelRight = new Rect(
                            (int) (j * blockW + leftgap),
                            (int) (i * blockW + topgap),
                            (int) (j * blockW + leftgap + blockW),
                            (int) (i * blockW + topgap + blockW / 2));
                    canvas.drawBitmap(LoadImage.twenty_five, left, top, null);

                }

                else if (ApplicationView.tempGameMatrix[i][j] == 27) {
                    // Hit area: right half, full height.
                    yellowTunnelUp = new Rect(
                            (int) (j * blockW + leftgap + blockW / 2),
                            (int) (i * blockW + topgap),
                            (int) (j * blockW + leftgap + blockW / 2 + blockW
                                    / 2),
                            (int) (i * blockW + topgap + blockW));
                    canvas.drawBitmap(
                            rotateRail.getOrientedPhoto(
                                    LoadImage.twenty_seven, 270), left, top,
                            null);
                } else if (ApplicationView.tempGameMatrix[i][j] == 28) {
                    // Hit area: bottom half, full width, with the image drawn unrotated.
                    yellowTunnelRight = new Rect(
                            (int) (j * blockW + leftgap),
                            (int) (i * blockW + topgap + blockW / 2),
                            (int) (j * blockW + leftgap + blockW),
                            (int) (i * blockW + topgap + blockW / 2 + blockW / 2));
                    canvas.drawBitmap(LoadImage.twenty_seven, left, top, null);
                }

            }
        }

        // Entry test on the truncated position. Because of the else-if chain, at most one entry
        // fires per frame. Each entry also needs a particular heading, and it clears that
        // direction so nothing moves the coach until the jump below gives it a new one. An Android
        // Rect excludes its right and bottom edges from contains.
        if (blueTunnelRectDown.contains((int) x_cor, (int) y_cor)
                && isCoachRight) {
            isCoachRight = false;
            isBlueTunnel = true;
        } else if (blueTunnelRectUp.contains((int) x_cor, (int) y_cor)
                && isCoachLeft) {
            isCoachLeft = false;
            isBlueTunnel1 = true;
        } else if (redTunnelRight.contains((int) x_cor, (int) y_cor)
                && isCoachUp) {
            // The remaining cases pair one rect with one heading in the same way.
            isCoachUp = false;
            isRedTunnel = true;
        } else if (redTunnelLeft.contains((int) x_cor, (int) y_cor)
                && isCoachDown) {
            isCoachDown = false;
            isRedTunnel1 = true;
            System.out.println("isredtunnel1    22");
        } else if (magentaTunnelRight.contains((int) x_cor, (int) y_cor)
                && isCoachUp) {
            isCoachUp = false;
            isMagentaTunnel = true;
        } else if (magentaTunnelDown.contains((int) x_cor, (int) y_cor)
                && isCoachLeft) {
            isCoachLeft = false;
            isMagentaTunnel1 = true;
        } else if (yellowTunnelUp.contains((int) x_cor, (int) y_cor)
                && isCoachRight) {
            isCoachRight = false;
            isYellowTunnel = true;
        } else if (yellowTunnelRight.contains((int) x_cor, (int) y_cor)
                && isCoachDown) {
            isCoachDown = false;
            isYellowTunnel1 = true;
        }
        // A coach that entered a tunnel reappears on the tile of the matching tunnel end
        for (int i = 0; i < ApplicationView.row_count; i++) {
            for (int j = 0; j < ApplicationView.col_count; j++) {
                // Yellow pair. Entering the 27 area while moving right exits at the 28 cell
                // heading up; entering the 28 area while moving down exits at 27 heading left. The
                // pending flag is cleared at the first exit cell in row-major order, so that cell
                // wins if the code repeats.
                if (isYellowTunnel
                        && ApplicationView.tempGameMatrix[i][j] == 28) {
                    // The exit is the cell centre, since (i + 1) * blockW + topgap - blockW / 2
                    // equals i * blockW + topgap + blockW / 2. For row 3 with topgap 40 and blockW
                    // 100, both give 390.
                    x_cor = j * blockW + leftgap + blockW / 2;
                    y_cor = (i + 1) * blockW + topgap - blockW / 2;
                    isCoachUp = true;
                    isYellowTunnel = false;
                }
                if (isYellowTunnel1
                        && ApplicationView.tempGameMatrix[i][j] == 27) {
                    x_cor = j * blockW + leftgap + blockW / 2;
                    y_cor = (i + 1) * blockW + topgap - blockW / 2;
                    isCoachLeft = true;
                    isYellowTunnel1 = false;
                }

                // Magenta pair. The 26 area while moving up exits at 25 heading right; the 25 area
                // while moving left exits at 26 heading down.
                if (isMagentaTunnel
                        && ApplicationView.tempGameMatrix[i][j] == 25) {
                    x_cor = j * blockW + leftgap + blockW / 2;
                    y_cor = i * blockW + topgap + blockW / 2;
                    isCoachRight = true;
                    isMagentaTunnel = false;
                }
                if (isMagentaTunnel1
                        && ApplicationView.tempGameMatrix[i][j] == 26) {
                    x_cor = j * blockW + leftgap + blockW / 2;
                    y_cor = i * blockW + topgap + blockW / 2;
                    isCoachDown = true;
                    isMagentaTunnel1 = false;
                }
                // Blue pair. The 23 area while moving right exits at 24, still heading right; the
                // 24 area while moving left exits at 23 heading left.
                if (isBlueTunnel
                        && ApplicationView.tempGameMatrix[i][j] == 24) {
                    x_cor = j * blockW + leftgap + blockW / 2;
                    y_cor = i * blockW + topgap + blockW / 2;
                    isCoachRight = true;
                    isBlueTunnel = false;
                }
                if (isBlueTunnel1
                        && ApplicationView.tempGameMatrix[i][j] == 23) {
                    x_cor = j * blockW + leftgap + blockW / 2;
                    y_cor = i * blockW + topgap + blockW / 2;
                    isCoachLeft = true;
                    isBlueTunnel1 = false;
                }
                // Red pair. The 21 area while moving up exits at 22, still heading up; the 22 area
                // while moving down exits at 21 heading down.
                if (isRedTunnel
                        && ApplicationView.tempGameMatrix[i][j] == 22) {
                    x_cor = j * blockW + leftgap + blockW / 2;
                    y_cor = (i + 1) * blockW + topgap - blockW / 2;
                    isCoachUp = true;
                    isRedTunnel = false;
                }
                if (isRedTunnel1
                        && ApplicationView.tempGameMatrix[i][j] == 21) {
                    x_cor = j * blockW + leftgap + blockW / 2;
                    y_cor = i * blockW + topgap + blockW / 2;
                    isCoachDown = true;
                    isRedTunnel1 = false;
                }
            }
        }

        // Rewrites the code of the cell now under the coach, after all movement and any tunnel
        // jump; positions outside the grid are skipped. No target code here is also a source code,
        // so this rewrite changes a given cell at most once. Every turn list above that holds a
        // source code also holds its target, so a turn already under way keeps matching. A code
        // added to a turn list needs the same property.
        i = (int) ((y_cor - topgap) / blockW);
        j = (int) ((x_cor - leftgap) / blockW);
        if (i >= 0 && i <= ApplicationView.row_count - 1 && j >= 0
                && j <= ApplicationView.col_count - 1) {
            if (ApplicationView.tempGameMatrix[i][j] == 15) {
                ApplicationView.tempGameMatrix[i][j] = 5;
            } else if (ApplicationView.tempGameMatrix[i][j] == 18) {
                ApplicationView.tempGameMatrix[i][j] = 6;
            } else if (ApplicationView.tempGameMatrix[i][j] == 16) {
                ApplicationView.tempGameMatrix[i][j] = 7;
            } else if (ApplicationView.tempGameMatrix[i][j] == 17) {
                ApplicationView.tempGameMatrix[i][j] = 8;
            } else if (ApplicationView.tempGameMatrix[i][j] == 19) {
                ApplicationView.tempGameMatrix[i][j] = 2;
            } else if (ApplicationView.tempGameMatrix[i][j] == 20) {
                ApplicationView.tempGameMatrix[i][j] = 3;
            }
            else if (ApplicationView.tempGameMatrix[i][j] == 29) {
                ApplicationView.tempGameMatrix[i][j] = 45;
            }
            else if (ApplicationView.tempGameMatrix[i][j] == 30) {
                ApplicationView.tempGameMatrix[i][j] = 46;
            } else if (ApplicationView.tempGameMatrix[i][j] == 31) {
                ApplicationView.tempGameMatrix[i][j] = 51;
            } else if (ApplicationView.tempGameMatrix[i][j] == 32) {
                ApplicationView.tempGameMatrix[i][j] = 54;
            } else if (ApplicationView.tempGameMatrix[i][j] == 33) {
                ApplicationView.tempGameMatrix[i][j] = 47;
            } else if (ApplicationView.tempGameMatrix[i][j] == 34) {
                ApplicationView.tempGameMatrix[i][j] = 58;
            } else if (ApplicationView.tempGameMatrix[i][j] == 35) {
                ApplicationView.tempGameMatrix[i][j] = 60;
            } else if (ApplicationView.tempGameMatrix[i][j] == 36) {
                ApplicationView.tempGameMatrix[i][j] = 56;
            } else if (ApplicationView.tempGameMatrix[i][j] == 37) {
                ApplicationView.tempGameMatrix[i][j] = 48;
            } else if (ApplicationView.tempGameMatrix[i][j] == 38) {
                ApplicationView.tempGameMatrix[i][j] = 55;
            }

            else if (ApplicationView.tempGameMatrix[i][j] == 39) {
                ApplicationView.tempGameMatrix[i][j] = 57;
            } else if (ApplicationView.tempGameMatrix[i][j] == 40) {
                ApplicationView.tempGameMatrix[i][j] = 59;
            } else if (ApplicationView.tempGameMatrix[i][j] == 41) {
                ApplicationView.tempGameMatrix[i][j] = 53;
            } else if (ApplicationView.tempGameMatrix[i][j] == 42) {
                ApplicationView.tempGameMatrix[i][j] = 50;
            } else if (ApplicationView.tempGameMatrix[i][j] == 43) {
                ApplicationView.tempGameMatrix[i][j] = 52;
            } else if (ApplicationView.tempGameMatrix[i][j] == 44) {
                ApplicationView.tempGameMatrix[i][j] = 49;
            }
            else if (ApplicationView.tempGameMatrix[i][j] == 65) {
                ApplicationView.tempGameMatrix[i][j] = 67;
            }
            else if (ApplicationView.tempGameMatrix[i][j] == 66) {
                ApplicationView.tempGameMatrix[i][j] = 68;
            }
        }
        // Only the first entry of ApplicationView.trainlist is checked, whichever coach is running
        // this method. The level fails when that coach's centre is outside the grid or within a
        // quarter block of its edge. With leftgap 40, blockW 100 and 6 columns, x_cor must stay
        // between 65 and 615 inclusive. reset() then acts on this instance, and once clear() runs,
        // size() is 0 and the loop stops.
        for (int i = 0; i < ApplicationView.trainlist.size(); i++) {
            if (i == 0) {
                Train tb = ApplicationView.trainlist.get(0);
                if (tb.x_cor < (leftgap + blockW / 4)
                        || tb.x_cor > (leftgap + ApplicationView.col_count
                                * blockW - blockW / 4)
                        || tb.y_cor < (topgap + blockW / 4)
                        || tb.y_cor > (topgap + ApplicationView.row_count
                                * blockW - blockW / 4)) {
                    ApplicationView.isLevelFailed = true;
                    ApplicationView.trainlist.clear();
                    reset();
                }
            }
        }
        // No direction left ends the level. This happens after a blocked turn, after a tunnel
        // entry whose exit code is absent, or for a coach built with an unknown direction.
        if (!isCoachDown && !isCoachLeft && !isCoachRight && !isCoachUp) {
            ApplicationView.isLevelFailed = true;
            ApplicationView.trainlist.clear();
            reset();
        }
        // Runs even after a reset, in which case every flag is false and coachMovement does
        // nothing.
        coachMovement(canvas);
    }

    /**
     * Decides whether downward motion continues, taking the row from the point half a block above
     * the centre. If that cell's code is in the first list, or the cell below has a code in the
     * second list, isCoachDown is cleared once that point is in the upper half of the row. If
     * neither list matches, isCoachDown is set true.
     */
    public void coachDownMove() {
        i = (int) ((y_cor - blockW / 2 - topgap) / blockW);
        j = (int) ((x_cor - leftgap) / blockW);
        if (i >= 0
                && i <= ApplicationView.row_count - 1
                && j >= 0
                && j <= ApplicationView.col_count - 1
                && (ApplicationView.tempGameMatrix[i][j] == 0
                        || ApplicationView.tempGameMatrix[i][j] == 1
                        || ApplicationView.tempGameMatrix[i][j] == 3
                        || ApplicationView.tempGameMatrix[i][j] == 5
                        || ApplicationView.tempGameMatrix[i][j] == 6
                        || ApplicationView.tempGameMatrix[i][j] == 15
                        || ApplicationView.tempGameMatrix[i][j] == 18
                        || ApplicationView.tempGameMatrix[i][j] == 20
                        || ApplicationView.tempGameMatrix[i][j] == 25
                        || ApplicationView.tempGameMatrix[i][j] == 29
                        || ApplicationView.tempGameMatrix[i][j] == 30
                        || ApplicationView.tempGameMatrix[i][j] == 34
                        || ApplicationView.tempGameMatrix[i][j] == 36
                        || ApplicationView.tempGameMatrix[i][j] == 40
                        || ApplicationView.tempGameMatrix[i][j] == 41
                        || ApplicationView.tempGameMatrix[i][j] == 42
                        || ApplicationView.tempGameMatrix[i][j] == 45
                        || ApplicationView.tempGameMatrix[i][j] == 46
                        || ApplicationView.tempGameMatrix[i][j] == 50
                        || ApplicationView.tempGameMatrix[i][j] == 53
                        || ApplicationView.tempGameMatrix[i][j] == 55
                        || ApplicationView.tempGameMatrix[i][j] == 59
                ||ApplicationView.tempGameMatrix[i][j] == 56
                ||ApplicationView.tempGameMatrix[i][j] == 58)) {
            // Example with topgap 40 and blockW 100. y_cor 340 gives row (340 - 50 - 40) / 100 =
            // 2, and 290 <= 290, so the flag clears. y_cor 360 also gives row 2, but 310 > 290, so
            // the flag stays.
            if (y_cor - blockW / 2 <= i * blockW + ApplicationView.topgap
                    + blockW / 2) {
                isCoachDown = false;

            }
        } else if (i >= 0
                && i < ApplicationView.row_count - 1
                && j >= 0
                && j <= ApplicationView.col_count
                && (ApplicationView.tempGameMatrix[i + 1][j] == 0
                        || ApplicationView.tempGameMatrix[i + 1][j] == 1
                        || ApplicationView.tempGameMatrix[i + 1][j] == 3
                        || ApplicationView.tempGameMatrix[i + 1][j] == 7
                        || ApplicationView.tempGameMatrix[i + 1][j] == 8
                        || ApplicationView.tempGameMatrix[i + 1][j] == 16
                        || ApplicationView.tempGameMatrix[i + 1][j] == 17
                        || ApplicationView.tempGameMatrix[i + 1][j] == 20
                        || ApplicationView.tempGameMatrix[i + 1][j] == 25
                        || ApplicationView.tempGameMatrix[i + 1][j] == 35
                        || ApplicationView.tempGameMatrix[i + 1][j] == 41
                        || ApplicationView.tempGameMatrix[i + 1][j] == 60
                        || ApplicationView.tempGameMatrix[i + 1][j] == 45
                        || ApplicationView.tempGameMatrix[i + 1][j] == 47
                        || ApplicationView.tempGameMatrix[i + 1][j] == 53
                        || ApplicationView.tempGameMatrix[i + 1][j] == 29
                        || ApplicationView.tempGameMatrix[i + 1][j] == 33
                        || ApplicationView.tempGameMatrix[i + 1][j] == 61
                ||ApplicationView.tempGameMatrix[i + 1][j] == 69)) {
            // The bound i < row_count - 1 keeps i + 1 inside the grid, so on the last row only the
            // first list can stop the coach. This code set matches the cell-below tests in
            // trainCanvas's turns.
            if (y_cor - blockW / 2 <= i * blockW + ApplicationView.topgap
                    + blockW / 2) {
                isCoachDown = false;
            }
        } else {
            // Neither list matched, including any position outside the grid, so downward motion is
            // switched on.
            isCoachDown = true;

        }

    }

    /**
     * Same decision for upward motion, with the row taken from the centre itself. The flag clears
     * once y_cor is at or above the row's centre: with topgap 40 and blockW 100, y_cor 390 in row
     * 3 clears it and 420 does not.
     */
    public void coachUpMove() {
        i = (int) ((y_cor - topgap) / blockW);
        j = (int) ((x_cor - leftgap) / blockW);
        if (i >= 0
                && i <= ApplicationView.row_count - 1
                && j >= 0
                && j <= ApplicationView.col_count
                && (ApplicationView.tempGameMatrix[i][j] == 0
                        || ApplicationView.tempGameMatrix[i][j] == 1
                        || ApplicationView.tempGameMatrix[i][j] == 3
                        || ApplicationView.tempGameMatrix[i][j] == 7
                        || ApplicationView.tempGameMatrix[i][j] == 8
                        || ApplicationView.tempGameMatrix[i][j] == 16
                        || ApplicationView.tempGameMatrix[i][j] == 17
                        || ApplicationView.tempGameMatrix[i][j] == 20
                        || ApplicationView.tempGameMatrix[i][j] == 29
                        || ApplicationView.tempGameMatrix[i][j] == 33
                        || ApplicationView.tempGameMatrix[i][j] == 35
                        || ApplicationView.tempGameMatrix[i][j] == 41
                        || ApplicationView.tempGameMatrix[i][j] == 45
                        || ApplicationView.tempGameMatrix[i][j] == 47
                        || ApplicationView.tempGameMatrix[i][j] == 53
                        || ApplicationView.tempGameMatrix[i][j] == 57
                        || ApplicationView.tempGameMatrix[i][j] == 60
                        || ApplicationView.tempGameMatrix[i][j] == 42
                        || ApplicationView.tempGameMatrix[i][j] == 46
                        || ApplicationView.tempGameMatrix[i][j] == 48
                        || ApplicationView.tempGameMatrix[i][j] == 50)) {
            if (y_cor <= i * blockW + ApplicationView.topgap + blockW / 2) {
                isCoachUp = false;
            }
        } else if (i > 0
                && i <= ApplicationView.row_count - 1
                && j >= 0
                && j <= ApplicationView.col_count
                && (ApplicationView.tempGameMatrix[i - 1][j] == 0
                        || ApplicationView.tempGameMatrix[i - 1][j] == 1
                        || ApplicationView.tempGameMatrix[i - 1][j] == 3
                        || ApplicationView.tempGameMatrix[i - 1][j] == 5
                        || ApplicationView.tempGameMatrix[i - 1][j] == 6
                        || ApplicationView.tempGameMatrix[i - 1][j] == 15
                        || ApplicationView.tempGameMatrix[i - 1][j] == 18
                        || ApplicationView.tempGameMatrix[i - 1][j] == 20
                        || ApplicationView.tempGameMatrix[i - 1][j] == 28
                ||ApplicationView.tempGameMatrix[i -1][j] == 30
                        || ApplicationView.tempGameMatrix[i - 1][j] == 34
                        || ApplicationView.tempGameMatrix[i - 1][j] == 36
                        || ApplicationView.tempGameMatrix[i - 1][j] == 42
                        ||ApplicationView.tempGameMatrix[i - 1][j] == 46
                        || ApplicationView.tempGameMatrix[i - 1][j] == 50
                        || ApplicationView.tempGameMatrix[i - 1][j] == 56
                        || ApplicationView.tempGameMatrix[i - 1][j] == 58
                        || ApplicationView.tempGameMatrix[i - 1][j] == 62
                ||ApplicationView.tempGameMatrix[i - 1][j] == 69)) {
            // i > 0 keeps i - 1 inside the grid, so in row 0 only the current-cell list applies.
            // This set matches the cell-above tests in trainCanvas.
            if (y_cor <= i * blockW + ApplicationView.topgap + blockW / 2) {
                isCoachUp = false;

            }
        } else {
            // No match, so upward motion is switched on.
            isCoachUp = true;
        }

    }

    /**
     * Horizontal version for leftward motion. It clears isCoachLeft once x_cor is at or left of
     * the current column's centre; column 2 with leftgap 40 and blockW 100 has its centre at 290.
     */
    public void coachLeftMove() {
        i = (int) ((y_cor - topgap) / blockW);
        j = (int) ((x_cor - leftgap) / blockW);
        // The bounds j > 0 and j < col_count - 1 mean cells in the first and last column never
        // match this branch.
        if (i >= 0
                && i <= ApplicationView.row_count - 1
                && j > 0
                && j < ApplicationView.col_count - 1
                && (ApplicationView.tempGameMatrix[i][j] == 0
                        || ApplicationView.tempGameMatrix[i][j] == 1
                        || ApplicationView.tempGameMatrix[i][j] == 2
                        || ApplicationView.tempGameMatrix[i][j] == 5
                        || ApplicationView.tempGameMatrix[i][j] == 8
                        || ApplicationView.tempGameMatrix[i][j] == 7
                        || ApplicationView.tempGameMatrix[i][j] == 15
                        || ApplicationView.tempGameMatrix[i][j] == 16
                        || ApplicationView.tempGameMatrix[i][j] == 19
                        || ApplicationView.tempGameMatrix[i][j] == 17
                        || ApplicationView.tempGameMatrix[i][j] == 31
                        || ApplicationView.tempGameMatrix[i][j] == 21
                        || ApplicationView.tempGameMatrix[i][j] == 35
                        || ApplicationView.tempGameMatrix[i][j] == 36
                        || ApplicationView.tempGameMatrix[i][j] == 39
                        || ApplicationView.tempGameMatrix[i][j] == 40
                        || ApplicationView.tempGameMatrix[i][j] == 43
                        || ApplicationView.tempGameMatrix[i][j] == 44
                        || ApplicationView.tempGameMatrix[i][j] == 49
                        || ApplicationView.tempGameMatrix[i][j] == 51
                        || ApplicationView.tempGameMatrix[i][j] == 52
                        || ApplicationView.tempGameMatrix[i][j] == 56
                        || ApplicationView.tempGameMatrix[i][j] == 57
                        || ApplicationView.tempGameMatrix[i][j] == 59
                        || ApplicationView.tempGameMatrix[i][j] == 60)) {

            if (x_cor <= j * blockW + ApplicationView.leftgap + blockW / 2) {
                isCoachLeft = false;
            }
        } else if (i >= 0
                && i <= ApplicationView.row_count - 1
                && j > 0
                && j <= ApplicationView.col_count
                && (ApplicationView.tempGameMatrix[i][j - 1] == 0
                        || ApplicationView.tempGameMatrix[i][j - 1] == 1
                        || ApplicationView.tempGameMatrix[i][j - 1] == 2
                        || ApplicationView.tempGameMatrix[i][j - 1] == 6
                        || ApplicationView.tempGameMatrix[i][j - 1] == 8
                        || ApplicationView.tempGameMatrix[i][j - 1] == 18
                        || ApplicationView.tempGameMatrix[i][j - 1] == 17
                        || ApplicationView.tempGameMatrix[i][j - 1] == 19
                        || ApplicationView.tempGameMatrix[i][j - 1] == 27
                        || ApplicationView.tempGameMatrix[i][j - 1] == 32
                        || ApplicationView.tempGameMatrix[i][j - 1] == 37
                        || ApplicationView.tempGameMatrix[i][j - 1] == 38
                        || ApplicationView.tempGameMatrix[i][j - 1] == 44
                        || ApplicationView.tempGameMatrix[i][j - 1] == 48
                        || ApplicationView.tempGameMatrix[i][j - 1] == 49
                        || ApplicationView.tempGameMatrix[i][j - 1] == 55
                        || ApplicationView.tempGameMatrix[i][j - 1] == 61
                ||ApplicationView.tempGameMatrix[i][j - 1] == 69)) {

            // Left-neighbour set shared with trainCanvas; j > 0 keeps j - 1 inside the grid.
            if (x_cor <= j * blockW + ApplicationView.leftgap + blockW / 2) {
                isCoachLeft = false;
            }
        } else {
            // No match, so leftward motion is switched on. This is also the outcome in column 0
            // and outside the grid.
            isCoachLeft = true;
        }
    }

    /**
     * Clears isCoachRight once x_cor is at or right of the column centre, for example x_cor of 290
     * or more in column 2 with leftgap 40 and blockW 100.
     */
    public void coachRightMove() {
        i = (int) ((y_cor - topgap) / blockW);
        j = (int) ((x_cor - leftgap) / blockW);
        // j < col_count - 1 in both branches keeps j + 1 inside the grid. In the last column
        // neither branch applies, so the method sets the flag.
        if (i >= 0
                && i <= ApplicationView.row_count - 1
                && j >= 0
                && j < ApplicationView.col_count - 1
                && (ApplicationView.tempGameMatrix[i][j] == 0
                        || ApplicationView.tempGameMatrix[i][j] == 1
                        || ApplicationView.tempGameMatrix[i][j] == 2
                        || ApplicationView.tempGameMatrix[i][j] == 6
                        || ApplicationView.tempGameMatrix[i][j] == 8
                        || ApplicationView.tempGameMatrix[i][j] == 17
                        || ApplicationView.tempGameMatrix[i][j] == 18
                        || ApplicationView.tempGameMatrix[i][j] == 19
                        || ApplicationView.tempGameMatrix[i][j] == 32
                        || ApplicationView.tempGameMatrix[i][j] == 33
                        || ApplicationView.tempGameMatrix[i][j] == 34
                        || ApplicationView.tempGameMatrix[i][j] == 37
                        || ApplicationView.tempGameMatrix[i][j] == 38
                        || ApplicationView.tempGameMatrix[i][j] == 43
                        || ApplicationView.tempGameMatrix[i][j] == 44
                        || ApplicationView.tempGameMatrix[i][j] == 47
                        || ApplicationView.tempGameMatrix[i][j] == 48
                        || ApplicationView.tempGameMatrix[i][j] == 49
                        || ApplicationView.tempGameMatrix[i][j] == 51
                        || ApplicationView.tempGameMatrix[i][j] == 52
                        || ApplicationView.tempGameMatrix[i][j] == 54
                        || ApplicationView.tempGameMatrix[i][j] == 55
                        || ApplicationView.tempGameMatrix[i][j] == 58)) {
            if (x_cor >= j * blockW + ApplicationView.leftgap + blockW / 2) {
                isCoachRight = false;

            }
        } else if (i >= 0
                && i <= ApplicationView.row_count - 1
                && j >= 0
                && j < ApplicationView.col_count - 1
                && (ApplicationView.tempGameMatrix[i][j + 1] == 0
                        || ApplicationView.tempGameMatrix[i][j + 1] == 1
                        || ApplicationView.tempGameMatrix[i][j + 1] == 2
                        || ApplicationView.tempGameMatrix[i][j + 1] == 5
                        || ApplicationView.tempGameMatrix[i][j + 1] == 7
                        || ApplicationView.tempGameMatrix[i][j + 1] == 15
                        || ApplicationView.tempGameMatrix[i][j + 1] == 16
                        || ApplicationView.tempGameMatrix[i][j + 1] == 19
                        || ApplicationView.tempGameMatrix[i][j + 1] == 26
                        || ApplicationView.tempGameMatrix[i][j + 1] == 31
                        || ApplicationView.tempGameMatrix[i][j + 1] == 39
                        || ApplicationView.tempGameMatrix[i][j + 1] == 40
                        || ApplicationView.tempGameMatrix[i][j + 1] == 43
                        || ApplicationView.tempGameMatrix[i][j + 1] == 51
                        || ApplicationView.tempGameMatrix[i][j + 1] == 57
                        || ApplicationView.tempGameMatrix[i][j + 1] == 59
                        || ApplicationView.tempGameMatrix[i][j + 1] == 61
                ||ApplicationView.tempGameMatrix[i][j + 1] == 69)) {
            if (x_cor >= j * blockW + ApplicationView.leftgap + blockW / 2) {
                isCoachRight = false;

            }
        } else {
            // No match, so rightward motion is switched on.
            isCoachRight = true;

        }
    }

    /**
     * Runs once per frame at the end of trainCanvas. The method for the current direction is asked
     * first. If it stops the coach, the two perpendicular methods are tried in turn: right then
     * left after vertical motion, down then up after horizontal motion. Each sets its flag when no
     * list matches, and leaves it unchanged when a list matches but the centre is not yet reached.
     * If all three end false, the level fails and the train list is cleared without reset(), so
     * the position is kept.
     */
    public void coachMovement(Canvas canvas) {

        if (isCoachDown) {
            coachDownMove();
            if (!isCoachDown) {
                coachRightMove();
                if (!isCoachRight) {
                    coachLeftMove();

                    if (!isCoachLeft) {
                        // No perpendicular direction is available, so the level ends.
                        ApplicationView.isLevelFailed = true;
                        ApplicationView.trainlist.clear();
                    }
                }
            }

        } else if (isCoachUp) {
            coachUpMove();
            if (!isCoachUp) {
                coachRightMove();
                if (!isCoachRight) {
                    coachLeftMove();

                    if (!isCoachLeft) {
                        ApplicationView.isLevelFailed = true;
                        ApplicationView.trainlist.clear();
                    }
                }
            }

        } else if (isCoachLeft) {
            coachLeftMove();
            if (!isCoachLeft) {
                coachDownMove();
                if (!isCoachDown) {
                    coachUpMove();

                    if (!isCoachUp) {
                        ApplicationView.isLevelFailed = true;
                        ApplicationView.trainlist.clear();
                    }
                }
            }

        } else if (isCoachRight) {
            coachRightMove();
            if (!isCoachRight) {
                coachDownMove();
                if (!isCoachDown) {
                    coachUpMove();

                    if (!isCoachUp) {
                        ApplicationView.isLevelFailed = true;
                        ApplicationView.trainlist.clear();
                    }
                }

            }
        }
    }

    /**
     * Takes the coach out of play. It clears every direction flag and sets both the instance
     * position and the shared lastX and lastY to -100. Turn counters and pending tunnel flags keep
     * their values.
     */
    public void reset() {
        isCoachDown = false;
        isCoachLeft = false;
        isCoachRight = false;
        isCoachUp = false;
        x_cor = -100;
        y_cor = -100;

        lastX = -100;
        lastY = -100;

    }
}
