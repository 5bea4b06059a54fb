/*
 * Synthetic frames on which the location, segmentation and matching tests are built. frame()
 * paints eyes onto a flat gray face and then adds noise seeded from all its arguments, so the same
 * call always gives the same bytes. eyeImage() paints one eye straight into an EyeImage's own
 * buffer. blur() and smear() then degrade such an eye in place for the quality checks.
 */
package cn.com.solnovan.eyematrix.irisalgorithm;

import java.util.Random;

/**
 * Draws gray camera frames for the tests: a face with noise, and per eye a dark pupil with the
 * light's small bright reflection in a textured iris ring, inside the white of the eye, under a dark
 * brow. The iris texture is a seeded pattern with detail near the Gabor wavelength, and can be
 * turned.
 */
final class EyeFrames {
    static final int WIDTH = 1280;
    static final int HEIGHT = 480;
    static final int EYE_Y = 240;
    /**
     * The eyes are 850 pixels apart, which EyeLocationTest expects to be judged FIT; IrisUtilsTest
     * shows that 600 apart is CLOSER and 1200 FARTHER.
     */
    static final int LEFT_X = 215;
    static final int RIGHT_X = 1065;
    /**
     * The radii that the segmentation test expects back, within 2 and 3 pixels.
     */
    static final int PUPIL_R = 28;
    static final int IRIS_R = 75;

    private EyeFrames() {
    }

    /** A frame with an eye at each x, all of the iris seed, turned by turnDegrees. */
    static byte[] frame(long irisSeed, double turnDegrees, int... eyeXs) {
        byte[] img = face();
        for (int x : eyeXs) {
            eye(img, WIDTH, HEIGHT, x, EYE_Y, irisSeed, turnDegrees, true, true);
        }
        return noisy(img, java.util.Objects.hash(irisSeed, turnDegrees, java.util.Arrays.hashCode(eyeXs)));
    }

    /** An eye image as getEyesInfo crops it, drawn directly, with or without pupil and reflection. */
    static EyeImage eyeImage(long irisSeed, boolean pupil, boolean reflection) {
        EyeImage eye = new EyeImage();
        // The drawing and the copy below write into the array that getEyeImageData returns; that
        // is how the eye gets its pixels.
        byte[] img = eye.getEyeImageData();
        java.util.Arrays.fill(img, (byte) 160);
        eye(img, EyeImage.EYE_WIDTH, EyeImage.EYE_HEIGHT, EyeImage.EYE_WIDTH / 2, EyeImage.EYE_HEIGHT / 2,
                irisSeed, 0, pupil, reflection);
        System.arraycopy(noisy(img, irisSeed), 0, img, 0, img.length);
        return eye;
    }

    static byte[] face() {
        byte[] img = new byte[WIDTH * HEIGHT];
        java.util.Arrays.fill(img, (byte) 160);
        return img;
    }

    /** Fills an axis-aligned ellipse; dark ones are the shapes that are no eye. */
    static void ellipse(byte[] img, int w, int h, int cx, int cy, int rx, int ry, int gray) {
        // Rows and columns are clamped to the image, so an ellipse that reaches past an edge is
        // clipped.
        for (int y = Math.max(0, cy - ry); y <= Math.min(h - 1, cy + ry); y++) {
            for (int x = Math.max(0, cx - rx); x <= Math.min(w - 1, cx + rx); x++) {
                double dx = (x - cx) / (double) rx;
                double dy = (y - cy) / (double) ry;
                if (dx * dx + dy * dy <= 1) {
                    img[y * w + x] = (byte) gray;
                }
            }
        }
    }

    static void eye(byte[] img, int w, int h, int cx, int cy, long seed, double turnDegrees, boolean pupil,
            boolean reflection) {
        ellipse(img, w, h, cx, cy - 150, 100, 10, 40); // the brow: dark, but long and thin
        ellipse(img, w, h, cx, cy, 130, 90, 205); // the white of the eye
        Random random = new Random(seed);
        int parts = 10;
        double[][] wave = new double[parts][];
        for (int k = 0; k < parts; k++) {
            // Each of the ten waves has 28 to 47 cycles round the ring, a radial slope of up to 3π
            // across the ring's width, a phase, and an amplitude of 0.5 to 1.
            wave[k] = new double[] {28 + random.nextInt(20), random.nextDouble() * 3 * Math.PI,
                    random.nextDouble() * 2 * Math.PI, 0.5 + random.nextDouble() / 2};
        }
        double turn = Math.toRadians(turnDegrees);
        for (int y = cy - IRIS_R; y <= cy + IRIS_R; y++) {
            for (int x = cx - IRIS_R; x <= cx + IRIS_R; x++) {
                double d = Math.hypot(x - cx, y - cy);
                if (d > IRIS_R || x < 0 || y < 0 || x >= w || y >= h) {
                    continue;
                }
                // Subtracting the turn rotates only the texture; the pupil and the reflection are
                // drawn unturned afterwards.
                double theta = Math.atan2(y - cy, x - cx) - turn;
                // 0 at the pupil's edge and 1 at the iris's edge. It is negative inside the pupil,
                // which the pupil disc covers when drawn.
                double rho = (d - PUPIL_R) / (IRIS_R - PUPIL_R);
                double sum = 0;
                for (double[] p : wave) {
                    sum += p[3] * Math.cos(p[0] * theta + p[1] * rho + p[2]);
                }
                // The ten amplitudes sum to at most 10, so 110 + 12 * sum spans -10..230. Clamped
                // to 65..160, the iris is always darker than the white at 205 and lighter than the
                // pupil at 20.
                img[y * w + x] = (byte) Math.max(65, Math.min(160, 110 + 12 * sum));
            }
        }
        if (pupil) {
            ellipse(img, w, h, cx, cy, PUPIL_R, PUPIL_R, 20);
        }
        if (reflection) {
            // Radius 3, 8 pixels up and left of centre, well inside the 28-pixel pupil.
            ellipse(img, w, h, cx - 8, cy - 8, 3, 3, 250);
        }
    }

    /** Adds a little seeded sensor noise. */
    static byte[] noisy(byte[] img, long seed) {
        // The XOR keeps the noise stream apart from the texture's, since eyeImage seeds both with
        // irisSeed.
        Random random = new Random(seed ^ 0x5eed);
        byte[] out = img.clone();
        for (int i = 0; i < out.length; i++) {
            out[i] = (byte) Math.max(0, Math.min(255, (img[i] & 0xff) + random.nextInt(9) - 4));
        }
        return out;
    }

    /** Averages each pixel over a (2r+1) square: a defocused picture. */
    static void blur(EyeImage eye, int r) {
        boxBlur(eye, r, r);
    }

    /** Averages each pixel along a row only: a picture smeared by motion. */
    static void smear(EyeImage eye, int r) {
        boxBlur(eye, r, 0);
    }

    private static void boxBlur(EyeImage eye, int rx, int ry) {
        int w = EyeImage.EYE_WIDTH;
        int h = EyeImage.EYE_HEIGHT;
        byte[] img = eye.getEyeImageData();
        // Averages read the untouched copy, so pixels already blurred never feed their neighbours.
        // Near the edges the window is clipped, so n is smaller: 49 pixels inside for r 3, but 16
        // in a corner.
        byte[] src = img.clone();
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int sum = 0;
                int n = 0;
                for (int v = Math.max(0, y - ry); v <= Math.min(h - 1, y + ry); v++) {
                    for (int u = Math.max(0, x - rx); u <= Math.min(w - 1, x + rx); u++) {
                        sum += src[v * w + u] & 0xff;
                        n++;
                    }
                }
                img[y * w + x] = (byte) (sum / n);
            }
        }
    }
}
