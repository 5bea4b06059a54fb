/*
 * Tests segmentation and template making on the single eye of a drawn frame. The rough circles
 * must match the drawn ones. A sharp live eye must pass every check, with the listener hearing
 * each success in order. Each degraded eye must stop at its failing step and give null. A Recorder
 * turns the callbacks into strings, so the sequence can be compared whole.
 */
package cn.com.solnovan.eyematrix.irisalgorithm;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import cn.com.solnovan.eyematrix.irisalgorithm.constant.IrisConfig;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IrisTemplateTest {
    /**
     * JUnit builds one instance per test, so each test gets its own freshly loaded algorithm.
     */
    private final IrisAlgorithm algorithm = EyeLocationTest.loadedAlgorithm();
    private final GetIrisTempOptions allChecks = new GetIrisTempOptions.Builder()
            .motionBlur(true).blurDetect(true).livenessDetect(true).build();

    private EyeImage locatedEye(long seed) {
        // Fails with an exception if the frame yields no eye.
        return algorithm.getEyesInfo(new PreviewImage(EyeFrames.frame(seed, 0, 640),
                EyeFrames.WIDTH, EyeFrames.HEIGHT)).get(0);
    }

    @Test
    public void roughSegmentationFindsTheDrawnCircles() {
        EyeImage eye = locatedEye(1);
        // 0 means the circles were found; EyeFrames drew the pupil at the crop's centre.
        assertEquals(0, algorithm.irisRoughSegment(eye));
        assertEquals(EyeImage.EYE_WIDTH / 2, eye.getPupilInfo().getnCenterCol(), 2);
        assertEquals(EyeImage.EYE_HEIGHT / 2, eye.getPupilInfo().getnCenterRow(), 2);
        assertEquals(EyeFrames.PUPIL_R, eye.getPupilInfo().getnCircleR(), 2);
        assertEquals(EyeFrames.IRIS_R, eye.getIrisInfo().getnCircleR(), 3);
    }

    @Test
    public void sharpLiveEyeGivesTemplateMaskAndRotatedCopies() {
        EyeImage eye = locatedEye(1);
        List<String> heard = new ArrayList<>();
        assertSame(eye, algorithm.getIrisTemp(eye, allChecks, new Recorder(heard)));
        assertEquals(List.of("motionBlur", "blur", "segment", "liveness", "normalise"), heard);

        int len = IrisConfig.EYE_TEMPLATE_LEN;
        // 19 templates back to back; the middle one, index 9, must equal the unturned template.
        assertEquals(19 * len, eye.getRotateTemplateData().length);
        byte[] unturned = new byte[len];
        System.arraycopy(eye.getRotateTemplateData(), 9 * len, unturned, 0, len);
        assertArrayEquals(eye.getTemplateData(), unturned);
        int validBits = 0;
        int setBits = 0;
        for (int j = 0; j < len; j++) {
            validBits += Integer.bitCount(eye.getMaskTemplateData()[j] & 0xff);
            setBits += Integer.bitCount(eye.getTemplateData()[j] & 0xff);
        }
        // On average, more than 6 of each byte's 8 mask bits must be valid, and 3 to 5 of its 8
        // template bits set, close to half.
        assertTrue(validBits > 6 * len);
        assertTrue(setBits > 3 * len && setBits < 5 * len);
    }

    @Test
    public void eachFailingStepIsHeardAndGivesNull() {
        EyeImage blurred = locatedEye(1);
        // A 7 x 7 box blur defocuses evenly in both directions, so the motion check passes and the
        // blur check fails with -1.
        EyeFrames.blur(blurred, 3);
        assertEquals(List.of("motionBlur", "blur failed -1"), failingRun(blurred));

        EyeImage smeared = locatedEye(1);
        // A 15-pixel smear along the rows fails the first check, and no later step is heard.
        EyeFrames.smear(smeared, 7);
        assertEquals(List.of("motionBlur failed -1"), failingRun(smeared));

        // With no reflection in the pupil, every step up to segmentation passes and liveness
        // fails.
        assertEquals(List.of("motionBlur", "blur", "segment", "liveness failed -1"),
                failingRun(EyeFrames.eyeImage(1, true, false)));

        List<String> noPupil = failingRun(EyeFrames.eyeImage(1, false, true));
        // With no pupil, segmentation fails after the two quality checks; its code is not pinned
        // down, so only the prefix is compared.
        assertEquals(3, noPupil.size());
        assertTrue(noPupil.get(2).startsWith("segment failed "));
    }

    @Test(expected = IllegalArgumentException.class)
    public void nullEyeIsRejected() {
        // The eye may not be null; the listener may be, as TemplateMatchingTest shows.
        algorithm.getIrisTemp(null, allChecks, null);
    }

    @Test(expected = IllegalArgumentException.class)
    public void nullOptionsAreRejected() {
        algorithm.getIrisTemp(locatedEye(1), null, null);
    }

    private List<String> failingRun(EyeImage eye) {
        List<String> heard = new ArrayList<>();
        assertNull(algorithm.getIrisTemp(eye, allChecks, new Recorder(heard)));
        return heard;
    }

    /** Writes down each step that the listener hears. */
    static class Recorder extends SimpleIrisArithmeticListener {
        /**
         * The list the test passed in, appended to in call order.
         */
        private final List<String> heard;

        Recorder(List<String> heard) {
            this.heard = heard;
        }

        @Override
        public void onMotionBlurSuccess(EyeImage eyeImage) {
            heard.add("motionBlur");
        }

        @Override
        public void onMotionBlurFail(EyeImage eyeImage, int errCode) {
            heard.add("motionBlur failed " + errCode);
        }

        @Override
        public void onBlurDectectSuccess(EyeImage eyeImage) {
            heard.add("blur");
        }

        @Override
        public void onBlurDectectFail(EyeImage eyeImage, int errCode) {
            heard.add("blur failed " + errCode);
        }

        @Override
        public void onSegmentSuccess(EyeImage eyeImage) {
            heard.add("segment");
        }

        @Override
        public void onSegmentFail(EyeImage eyeImage, int errCode) {
            heard.add("segment failed " + errCode);
        }

        @Override
        public void onLivenessDetectSuccess(EyeImage eyeImage) {
            heard.add("liveness");
        }

        @Override
        public void onLivenessDetectFail(EyeImage eyeImage, int errCode) {
            heard.add("liveness failed " + errCode);
        }

        @Override
        public void onNormliseSuccess(EyeImage eyeImage) {
            heard.add("normalise");
        }

        @Override
        public void onNormliseFail(EyeImage eyeImage, int errCode) {
            heard.add("normalise failed " + errCode);
        }
    }
}
