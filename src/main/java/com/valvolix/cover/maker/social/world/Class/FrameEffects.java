/*
 * Maps an effect number to a ColorMatrix and sets it as the colour filter of an ImageView;
 * applyEffectN and applyFilterN run the same code, for the edited image and its thumbnail. Each
 * matrix is 4×5, row-major: one row per output channel R, G, B, A, holding four input weights and
 * an offset on the 0–255 scale. Results are clamped to 0–255.
 */
package com.valvolix.cover.maker.social.world.Class;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.widget.ImageView;

/**
 * The 13 colour effects of the editor. applyEffectN (the edited frame) and applyFilterN (its
 * filter thumbnail) apply the same colour matrix to the view, replacing any earlier effect.
 */
public class FrameEffects {

    /**
     * Grey: no saturation.
     */
    public static void applyEffect0(ImageView view) {
        // Saturation 0 makes each channel the same weighted mix of red, green and blue.
        apply(view, saturation(0f));
    }

    /**
     * Thumbnails call the effect method itself, so a thumbnail always matches the effect it stands
     * for.
     */
    public static void applyFilter0(ImageView view) {
        applyEffect0(view);
    }

    /**
     * Sepia: grey toned brown.
     */
    public static void applyEffect1(ImageView view) {
        apply(view, sepia());
    }

    public static void applyFilter1(ImageView view) {
        applyEffect1(view);
    }

    /**
     * Negative: each channel inverted.
     */
    public static void applyEffect2(ImageView view) {
        // R' = −R + 255 and likewise for G and B, so red 200 becomes 55; the alpha row keeps
        // alpha.
        apply(view, new ColorMatrix(new float[]{-1, 0, 0, 0, 255, 0, -1, 0, 0, 255, 0, 0, -1, 0, 255, 0, 0, 0, 1, 0}));
    }

    public static void applyFilter2(ImageView view) {
        applyEffect2(view);
    }

    /**
     * Vivid: saturation doubled.
     */
    public static void applyEffect3(ImageView view) {
        apply(view, saturation(2f));
    }

    public static void applyFilter3(ImageView view) {
        applyEffect3(view);
    }

    /**
     * Bright: 40 added to each channel.
     */
    public static void applyEffect4(ImageView view) {
        // Clamping caps the result: a channel already at 230 ends at 255, not 270.
        apply(view, new ColorMatrix(new float[]{1, 0, 0, 0, 40, 0, 1, 0, 0, 40, 0, 0, 1, 0, 40, 0, 0, 0, 1, 0}));
    }

    public static void applyFilter4(ImageView view) {
        applyEffect4(view);
    }

    /**
     * Contrast: channels stretched by 1.5 around the middle.
     */
    public static void applyEffect5(ImageView view) {
        // 1.5·128 − 64 = 128, so mid-grey stays put; 200 becomes 236 and 50 becomes 11.
        apply(view, new ColorMatrix(new float[]{1.5f, 0, 0, 0, -64, 0, 1.5f, 0, 0, -64, 0, 0, 1.5f, 0, -64, 0, 0, 0, 1, 0}));
    }

    public static void applyFilter5(ImageView view) {
        applyEffect5(view);
    }

    /**
     * Cool: blue raised, red lowered.
     */
    public static void applyEffect6(ImageView view) {
        // Red × 0.8, blue × 1.2 + 30: blue 100 becomes 150, red 100 becomes 80, green unchanged.
        apply(view, new ColorMatrix(new float[]{0.8f, 0, 0, 0, 0, 0, 1, 0, 0, 0, 0, 0, 1.2f, 0, 30, 0, 0, 0, 1, 0}));
    }

    public static void applyFilter6(ImageView view) {
        applyEffect6(view);
    }

    /**
     * Warm: red raised, blue lowered.
     */
    public static void applyEffect7(ImageView view) {
        // Mirror of effect 6: red 100 becomes 150, blue 100 becomes 80.
        apply(view, new ColorMatrix(new float[]{1.2f, 0, 0, 0, 30, 0, 1, 0, 0, 0, 0, 0, 0.8f, 0, 0, 0, 0, 0, 1, 0}));
    }

    public static void applyFilter7(ImageView view) {
        applyEffect7(view);
    }

    /**
     * Faded: half saturation, lifted blacks.
     */
    public static void applyEffect8(ImageView view) {
        // Each output mixes all three inputs and adds 40, so black (0, 0, 0) becomes (40, 40, 40).
        apply(view, new ColorMatrix(new float[]{0.6f, 0.15f, 0.05f, 0, 40, 0.1f, 0.65f, 0.05f, 0, 40, 0.1f, 0.15f, 0.55f, 0, 40, 0, 0, 0, 1, 0}));
    }

    public static void applyFilter8(ImageView view) {
        applyEffect8(view);
    }

    /**
     * Polaroid: mixed channels, soft tint.
     */
    public static void applyEffect9(ImageView view) {
        // Grey 100 gives about (131, 113, 145): each row's weights sum to 1.314, 1.134 and 1.451.
        apply(view, new ColorMatrix(new float[]{1.438f, -0.062f, -0.062f, 0, 0, -0.122f, 1.378f, -0.122f, 0, 0, -0.016f, -0.016f, 1.483f, 0, 0, 0, 0, 0, 1, 0}));
    }

    public static void applyFilter9(ImageView view) {
        applyEffect9(view);
    }

    /**
     * Hard black and white: grey at double contrast.
     */
    public static void applyEffect10(ImageView view) {
        // All three rows are equal, so the output is grey; weights sum to 2, so 128 stays 128, 200
        // clamps to 255, 50 clamps to 0.
        apply(view, new ColorMatrix(new float[]{0.6f, 1.18f, 0.22f, 0, -128, 0.6f, 1.18f, 0.22f, 0, -128, 0.6f, 1.18f, 0.22f, 0, -128, 0, 0, 0, 1, 0}));
    }

    public static void applyFilter10(ImageView view) {
        applyEffect10(view);
    }

    /**
     * Green tint.
     */
    public static void applyEffect11(ImageView view) {
        // Green × 1.2 + 20, red and blue × 0.8: grey 100 becomes (80, 140, 80).
        apply(view, new ColorMatrix(new float[]{0.8f, 0, 0, 0, 0, 0, 1.2f, 0, 0, 20, 0, 0, 0.8f, 0, 0, 0, 0, 0, 1, 0}));
    }

    public static void applyFilter11(ImageView view) {
        applyEffect11(view);
    }

    /**
     * Channel swap: red and blue exchanged.
     */
    public static void applyEffect12(ImageView view) {
        // Output red reads input blue and output blue reads input red, green unchanged: (255, 0,
        // 0) becomes (0, 0, 255).
        apply(view, new ColorMatrix(new float[]{0, 0, 1, 0, 0, 0, 1, 0, 0, 0, 1, 0, 0, 0, 0, 0, 0, 0, 1, 0}));
    }

    public static void applyFilter12(ImageView view) {
        applyEffect12(view);
    }

    private static void apply(ImageView view, ColorMatrix matrix) {
        // setColorFilter replaces the view's single filter, which is why effects don't stack; the
        // bitmap's pixels are untouched, only drawing changes.
        view.setColorFilter(new ColorMatrixColorFilter(matrix));
    }

    private static ColorMatrix saturation(float saturation) {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(saturation);
        return matrix;
    }

    private static ColorMatrix sepia() {
        ColorMatrix matrix = saturation(0f);
        ColorMatrix tint = new ColorMatrix();
        tint.setScale(1f, 0.95f, 0.82f, 1f);
        // postConcat applies the tint after the desaturation, so grey 100 becomes (100, 95, 82).
        matrix.postConcat(tint);
        return matrix;
    }
}
