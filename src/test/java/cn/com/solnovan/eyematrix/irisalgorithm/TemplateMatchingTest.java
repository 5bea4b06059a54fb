/*
 * Tests matching and enrolment on templates made from drawn frames, where the seed picks the iris
 * pattern, the turn rotates it and x moves the eye. Each comparison must accept the same iris
 * turned a few degrees and reject another iris. Clustering must pick only frames of the iris seen
 * more than once. Fused templates, packed into records as IrisExample packs them, must verify
 * their iris. Irises that are all unlike must form no cluster.
 */
package cn.com.solnovan.eyematrix.irisalgorithm;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import cn.com.solnovan.eyematrix.irisalgorithm.constant.IrisConfig;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TemplateMatchingTest {
    private final IrisAlgorithm algorithm = EyeLocationTest.loadedAlgorithm();

    /** The template of the eye in a frame of the iris seed, turned, at x. */
    private EyeImage templateOf(long seed, double turnDegrees, int x) {
        EyeImage eye = algorithm.getEyesInfo(new PreviewImage(EyeFrames.frame(seed, turnDegrees, x),
                EyeFrames.WIDTH, EyeFrames.HEIGHT)).get(0);
        // No checks and no listener; a failing step gives null, and temps() would then throw.
        return algorithm.getIrisTemp(eye, new GetIrisTempOptions.Builder().build(), null);
    }

    private static IrisTemps temps(EyeImage eye) {
        // The probe form, carrying the turned copies that getIrisTemp made.
        return new IrisTemps(eye.getTemplateData(), eye.getMaskTemplateData(), eye.getRotateTemplateData(),
                eye.getRotateMaskTemplateData());
    }

    /** Four frames of iris 1, turned a little and placed apart, then one of iris 2. */
    private List<EyeImage> enrolment() {
        List<EyeImage> eyes = new ArrayList<>();
        // Indexes 0 to 3 are iris 1, turned by up to 2 degrees and at four positions; index 4 is
        // iris 2, alone.
        eyes.add(templateOf(1, 0, 640));
        eyes.add(templateOf(1, 2, 500));
        eyes.add(templateOf(1, -2, 780));
        eyes.add(templateOf(1, 1, 400));
        eyes.add(templateOf(2, 0, 640));
        return eyes;
    }

    @Test
    public void turnedFrameOfTheSameIrisMatchesAndAnotherIrisDoesNot() {
        // Stored at 0 degrees and probed at 3 degrees, 40 pixels left, so this test covers the
        // three turning comparisons; the unturning one gets an unturned probe below.
        IrisTemps stored = temps(templateOf(1, 0, 640));
        IrisTemps same = temps(templateOf(1, 3, 600));
        IrisTemps other = temps(templateOf(2, 3, 600));

        assertTrue(algorithm.tempComparision(stored, same).isbLoginSuccess());
        assertFalse(algorithm.tempComparision(stored, other).isbLoginSuccess());
        assertTrue(algorithm.gabor2DTempComparisonRotate(stored, same).isbLoginSuccess());
        assertFalse(algorithm.gabor2DTempComparisonRotate(stored, other).isbLoginSuccess());
        assertTrue(algorithm.gabor2DComparisionRI(stored, same).isbLoginSuccess());
        assertFalse(algorithm.gabor2DComparisionRI(stored, other).isbLoginSuccess());
    }

    @Test
    public void unturnedSameIrisMatchesWithoutTurning() {
        IrisTemps stored = temps(templateOf(1, 0, 640));
        assertTrue(algorithm.gabor2DTempComparison(stored, temps(templateOf(1, 0, 600))).isbLoginSuccess());
        assertFalse(algorithm.gabor2DTempComparison(stored, temps(templateOf(2, 0, 600))).isbLoginSuccess());
    }

    @Test
    public void clusteringChoosesOnlyTheIrisSeenMoreThanOnce() {
        List<EyeImage> eyes = enrolment();
        // Asks for 3 of 5; every index chosen must be below 4, that is, one of iris 1's frames.
        int[] chosen = algorithm.templateCluster(eyes, 3);
        assertTrue(chosen.length > 0 && chosen.length <= 3);
        for (int index : chosen) {
            assertTrue(index < 4);
        }
    }

    @Test(expected = IllegalArgumentException.class)
    public void clusteringWantsFewerThanItIsGiven() {
        // Asking for as many templates as are given is refused.
        algorithm.templateCluster(enrolment(), 5);
    }

    @Test
    public void fusedTemplatesStoredAsRecordsVerifyTheirIris() {
        TempClusterFusionResult fused = algorithm.templateClusterFusion(enrolment(),
                IrisConfig.MAX_SELECT_TEMPSCOUNT);
        assertNotNull(fused);
        int len = IrisConfig.EYE_TEMPLATE_LEN;
        ByteArrayOutputStream records = new ByteArrayOutputStream();
        // Template, then mask, for each fused template: the layout that IrisUtils.getTemps splits.
        for (int k = 0; k < fused.getFusionOkNum(); k++) {
            records.write(fused.getFusionTemps(), k * len, len);
            records.write(fused.getFusionMaskTemps(), k * len, len);
        }
        IrisTemps same = temps(templateOf(1, -3, 700));
        IrisTemps other = temps(templateOf(2, -3, 700));
        boolean sameMatched = false;
        for (IrisTemps stored : IrisUtils.getTemps(records.toByteArray())) {
            // At least one record must accept the same iris, and none may accept the other.
            sameMatched |= algorithm.tempComparision(stored, same).isbLoginSuccess();
            assertFalse(algorithm.tempComparision(stored, other).isbLoginSuccess());
        }
        assertTrue(sameMatched);
    }

    @Test
    public void irisesAllUnlikeFormNoClusterAndNoFusion() {
        List<EyeImage> eyes = new ArrayList<>();
        for (long seed = 3; seed < 6; seed++) {
            eyes.add(templateOf(seed, 0, 640));
        }
        // One of three is a valid count, but with no pair alike nothing is chosen, and fusion
        // gives null.
        assertArrayEquals(new int[0], algorithm.templateCluster(eyes, 1));
        assertNull(algorithm.templateClusterFusion(eyes, 1));
    }
}
