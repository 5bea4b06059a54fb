/*
 * Tests eye location on drawn frames. Nothing is found until a model loads. A two-eye frame yields
 * the left eye, then the right, at the drawn points. A centred eye yields a single eye. Dark blobs
 * of the wrong size or shape yield nothing. loadedAlgorithm() is shared by the other test classes.
 */
package cn.com.solnovan.eyematrix.irisalgorithm;

import static cn.com.solnovan.eyematrix.irisalgorithm.EyeFrames.HEIGHT;
import static cn.com.solnovan.eyematrix.irisalgorithm.EyeFrames.WIDTH;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EyeLocationTest {
    static final String MODEL = "EyeMatrix.model";

    static IrisAlgorithm loadedAlgorithm() {
        // A fresh instance, so the model it loads never reaches the getInstance singleton, whose
        // unloaded state the first test depends on.
        IrisAlgorithm algorithm = IrisAlgorithm.getNewInstance();
        algorithm.initIrisAlgorithm(RuntimeEnvironment.getApplication(), MODEL);
        return algorithm;
    }

    @Test
    public void findsOneOrTwoEyesOnceTheModelIsLoaded() {
        IrisAlgorithm algorithm = IrisAlgorithm.getInstance();
        PreviewImage twoEyes = new PreviewImage(EyeFrames.frame(1, 0, EyeFrames.LEFT_X, EyeFrames.RIGHT_X),
                WIDTH, HEIGHT);
        // Holds only while nothing in the run has loaded a model into the singleton.
        assertNull(algorithm.getEyesInfo(twoEyes));
        // a model that can't be read is reported, and nothing is located with it
        assertFalse(algorithm.initIrisAlgorithm(RuntimeEnvironment.getApplication(), "absent.model"));
        assertNull(algorithm.getEyesInfo(twoEyes));

        assertTrue(algorithm.initIrisAlgorithm(RuntimeEnvironment.getApplication(), MODEL));
        List<EyeImage> eyes = algorithm.getEyesInfo(twoEyes);
        assertEquals(2, eyes.size());
        // The list must come back with the left eye first.
        assertEye(eyes.get(0), EyeImage.LEFT_EYE, EyeFrames.LEFT_X);
        assertEye(eyes.get(1), EyeImage.RIGHT_EYE, EyeFrames.RIGHT_X);
        assertEquals(FaceDistance.FIT, IrisUtils.getEyeDisFlag(eyes.get(0), eyes.get(1)));

        List<EyeImage> one = algorithm.getEyesInfo(new PreviewImage(EyeFrames.frame(1, 0, 640), WIDTH, HEIGHT));
        assertEquals(1, one.size());
        assertEye(one.get(0), EyeImage.SINGLE_EYE, 640);
    }

    @Test
    public void darkShapesThatAreNoEyeAreNotFound() {
        byte[] img = EyeFrames.face();
        EyeFrames.ellipse(img, WIDTH, HEIGHT, 200, 240, 4, 4, 20); // too small
        EyeFrames.ellipse(img, WIDTH, HEIGHT, 600, 240, 120, 120, 20); // too large
        EyeFrames.ellipse(img, WIDTH, HEIGHT, 1000, 240, 60, 15, 20); // not round
        assertNull(loadedAlgorithm().getEyesInfo(new PreviewImage(img, WIDTH, HEIGHT)));
    }

    private static void assertEye(EyeImage eye, String flag, int x) {
        assertEquals(flag, eye.getEyeLRFlag());
        // Within one pixel of where the frame drew it.
        assertEquals(x, eye.getEyePonit().getnX(), 1);
        assertEquals(EyeFrames.EYE_Y, eye.getEyePonit().getnY(), 1);
        // the crop is centred on the pupil
        byte[] crop = eye.getEyeImageData();
        // The drawn pupil is gray 20 with noise of up to 4, so its centre pixel reads below 40.
        assertTrue((crop[EyeImage.EYE_HEIGHT / 2 * EyeImage.EYE_WIDTH + EyeImage.EYE_WIDTH / 2] & 0xff) < 40);
    }
}
