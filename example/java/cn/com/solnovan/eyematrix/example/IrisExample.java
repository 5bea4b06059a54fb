/*
 * Runs the iris library end to end on 8-bit PGM frames read from disk and prints, rather than
 * asserts, what it finds. The model is loaded first, since getEyesInfo finds nothing without it.
 * templates() then locates each eye of a frame, rough-segments it and makes its template under all
 * three checks. Enrolment templates are grouped by their eye flag, clustered and fused per group,
 * and packed as template-then-mask records that IrisUtils.getTemps splits back. Each probe eye is
 * compared, by four comparison methods, with every stored record of its own group.
 */
package cn.com.solnovan.eyematrix.example;

import android.content.Context;

import cn.com.solnovan.eyematrix.IrisSegmentParaLoader;
import cn.com.solnovan.eyematrix.irisalgorithm.EyeImage;
import cn.com.solnovan.eyematrix.irisalgorithm.GetIrisTempOptions;
import cn.com.solnovan.eyematrix.irisalgorithm.IrisAlgorithm;
import cn.com.solnovan.eyematrix.irisalgorithm.IrisTemps;
import cn.com.solnovan.eyematrix.irisalgorithm.IrisUtils;
import cn.com.solnovan.eyematrix.irisalgorithm.LoginResult;
import cn.com.solnovan.eyematrix.irisalgorithm.PreviewImage;
import cn.com.solnovan.eyematrix.irisalgorithm.SimpleIrisArithmeticListener;
import cn.com.solnovan.eyematrix.irisalgorithm.TempClusterFusionResult;
import cn.com.solnovan.eyematrix.irisalgorithm.constant.IrisConfig;
import cn.com.solnovan.eyematrix.variable.CircleInfo;
import cn.com.solnovan.eyematrix.variable.IrisSegmentPara;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Enrols the eyes of the frames named by -Denroll=a.pgm,b.pgm,... and verifies those of -Dprobe=p.pgm,
 * as an app does, with Robolectric as the app's host:
 * mvn -B test -Dtest=IrisExample -Denroll=a.pgm,b.pgm -Dprobe=p.pgm
 */
@RunWith(RobolectricTestRunner.class)
public class IrisExample {
    /**
     * Every template made here must pass the motion blur, blur and liveness checks. A failure is
     * printed by the listener in templates, and the eye is dropped.
     */
    private static final GetIrisTempOptions CHECKS = new GetIrisTempOptions.Builder()
            .motionBlur(true).blurDetect(true).livenessDetect(true).build();

    @Test
    public void run() throws Exception {
        String enroll = System.getProperty("enroll");
        String probe = System.getProperty("probe");
        // With either property missing, the test prints the usage and passes, so a plain test run,
        // which sets neither, does nothing here.
        if (enroll == null || probe == null) {
            System.out.println("usage: mvn -B test -Dtest=IrisExample -Denroll=a.pgm,b.pgm,... -Dprobe=p.pgm");
            return;
        }
        Context context = RuntimeEnvironment.getApplication();
        IrisAlgorithm algorithm = IrisAlgorithm.getInstance();
        // A failed load ends the run; EyeLocationTest shows getEyesInfo giving null while no model
        // is loaded.
        if (!algorithm.initIrisAlgorithm(context, "EyeMatrix.model")) {
            System.out.println("the model EyeMatrix.model could not be read");
            return;
        }
        IrisSegmentPara para = new IrisSegmentParaLoader(context).loadIrisSegmentPara();
        System.out.println("segmentation settings loaded, ES_nMethod " + para.getES_nMethod());

        // enrolment: the templates of each eye side, clustered and fused, stored as records
        Map<String, List<EyeImage>> sides = new TreeMap<>();
        for (String path : enroll.split(",")) {
            for (EyeImage eye : templates(algorithm, path)) {
                // Groups by the flag string, so eyes with the same flag from different frames pool
                // together; the TreeMap keeps the groups, and so the output, in sorted flag order.
                sides.computeIfAbsent(eye.getEyeLRFlag(), side -> new ArrayList<>()).add(eye);
            }
        }
        Map<String, List<IrisTemps>> stored = new TreeMap<>();
        for (Map.Entry<String, List<EyeImage>> side : sides.entrySet()) {
            List<EyeImage> eyes = side.getValue();
            // the library wants fewer templates chosen than it is given
            int selectNum = Math.min(IrisConfig.MAX_SELECT_TEMPSCOUNT, eyes.size() - 1);
            // A group of one template gives selectNum 0, and templateCluster refuses a count that
            // is not below the number of templates, so such a group is skipped; three templates
            // give min(MAX_SELECT_TEMPSCOUNT, 2).
            if (selectNum < 1) {
                System.out.println("eye " + side.getKey() + ": too few templates to enrol");
                continue;
            }
            // The indexes chosen here are only printed; fusion is given the same list and count,
            // and only its result is stored.
            System.out.println("eye " + side.getKey() + ": cluster chose "
                    + Arrays.toString(algorithm.templateCluster(eyes, selectNum)));
            TempClusterFusionResult fused = algorithm.templateClusterFusion(eyes, selectNum);
            // Null when no templates cluster, as TemplateMatchingTest shows for irises that are
            // all unlike.
            if (fused == null) {
                System.out.println("eye " + side.getKey() + ": no templates alike enough to fuse");
                continue;
            }
            int len = IrisConfig.EYE_TEMPLATE_LEN;
            ByteArrayOutputStream records = new ByteArrayOutputStream();
            // The fused arrays hold getFusionOkNum templates, and as many masks, back to back,
            // EYE_TEMPLATE_LEN bytes each. Interleaving them gives the record layout getTemps
            // splits, so two fused templates give T0 M0 T1 M1, 4 * len bytes.
            for (int k = 0; k < fused.getFusionOkNum(); k++) {
                records.write(fused.getFusionTemps(), k * len, len);
                records.write(fused.getFusionMaskTemps(), k * len, len);
            }
            stored.put(side.getKey(), IrisUtils.getTemps(records.toByteArray()));
            System.out.println("eye " + side.getKey() + ": " + fused.getFusionOkNum() + " fused templates stored");
        }

        // verification: each eye of the probe against the stored templates of its side
        for (EyeImage eye : templates(algorithm, probe)) {
            // A probe eye whose group stored nothing gets an empty list, and no line is printed
            // for it.
            List<IrisTemps> sideTemps = stored.getOrDefault(eye.getEyeLRFlag(), new ArrayList<>());
            // The probe also carries the turned copies that getIrisTemp makes; the stored record
            // always goes first in each comparison, as in TemplateMatchingTest.
            IrisTemps probeTemps = new IrisTemps(eye.getTemplateData(), eye.getMaskTemplateData(),
                    eye.getRotateTemplateData(), eye.getRotateMaskTemplateData());
            for (int k = 0; k < sideTemps.size(); k++) {
                IrisTemps storedTemps = sideTemps.get(k);
                System.out.println("probe eye " + eye.getEyeLRFlag() + " against stored " + k + ":"
                        + result(" rotate", algorithm.tempComparision(storedTemps, probeTemps))
                        + result(" gabor2D", algorithm.gabor2DTempComparison(storedTemps, probeTemps))
                        + result(" gabor2D-rotate", algorithm.gabor2DTempComparisonRotate(storedTemps, probeTemps))
                        + result(" RI", algorithm.gabor2DComparisionRI(storedTemps, probeTemps)));
            }
        }
    }

    /** Locates the eyes of a frame and makes their templates, saying what it finds. */
    private static List<EyeImage> templates(IrisAlgorithm algorithm, String path) throws IOException {
        List<EyeImage> templates = new ArrayList<>();
        // getEyesInfo gives null, not an empty list, when it finds no eye, so the null check below
        // covers that case.
        List<EyeImage> eyes = algorithm.getEyesInfo(readPgm(path));
        System.out.println(path + ": " + (eyes == null ? "no eye" : eyes.size() + " eye(s)"));
        if (eyes == null) {
            return templates;
        }
        // The distance flag needs a pair; for the test frames' eyes, 850 pixels apart,
        // EyeLocationTest expects FIT.
        if (eyes.size() == 2) {
            System.out.println("  distance: " + IrisUtils.getEyeDisFlag(eyes.get(0), eyes.get(1)));
        }
        for (EyeImage eye : eyes) {
            System.out.println("  eye " + eye.getEyeLRFlag() + " at (" + eye.getEyePonit().getnX() + ", "
                    + eye.getEyePonit().getnY() + ")");
            // The rough segmentation's code, 0 on success, and its circles are only printed;
            // getIrisTemp runs whatever the code is.
            int code = algorithm.irisRoughSegment(eye);
            System.out.println("    rough segmentation " + code + ": pupil " + circle(eye.getPupilInfo())
                    + ", iris " + circle(eye.getIrisInfo()));
            // Only the failure callbacks are overridden, so each failing step prints its error
            // code and no success is printed.
            EyeImage done = algorithm.getIrisTemp(eye, CHECKS, new SimpleIrisArithmeticListener() {
                @Override
                public void onMotionBlurFail(EyeImage eyeImage, int errCode) {
                    System.out.println("    template: motion blur check failed, " + errCode);
                }

                @Override
                public void onBlurDectectFail(EyeImage eyeImage, int errCode) {
                    System.out.println("    template: blur check failed, " + errCode);
                }

                @Override
                public void onSegmentFail(EyeImage eyeImage, int errCode) {
                    System.out.println("    template: segmentation failed, " + errCode);
                }

                @Override
                public void onLivenessDetectFail(EyeImage eyeImage, int errCode) {
                    System.out.println("    template: liveness check failed, " + errCode);
                }

                @Override
                public void onNormliseFail(EyeImage eyeImage, int errCode) {
                    System.out.println("    template: normalization failed, " + errCode);
                }
            });
            // getIrisTemp hands back the same eye, now holding its template, mask and turned
            // copies, or null once a step fails.
            if (done != null) {
                System.out.println("    template made");
                templates.add(done);
            }
        }
        return templates;
    }

    private static String circle(CircleInfo circle) {
        return "(" + circle.getnCenterCol() + ", " + circle.getnCenterRow() + ") r " + circle.getnCircleR();
    }

    private static String result(String mode, LoginResult result) {
        // One field per comparison, e.g. " rotate 0.231 match": the mode, the distance to three
        // decimals and the verdict.
        return String.format("%s %.3f %s", mode, result.getHanmingDist(), result.isbLoginSuccess() ? "match" : "no match");
    }

    /** An 8-bit binary PGM (P5, maxval 255): the header's width, height and maxval, then the pixels. */
    private static PreviewImage readPgm(String path) throws IOException {
        byte[] file = Files.readAllBytes(Paths.get(path));
        // Only the binary P5 form is read; the ASCII P2 form and other formats are refused.
        if (file.length < 2 || file[0] != 'P' || file[1] != '5') {
            throw new IOException(path + ": not a binary PGM (P5)");
        }
        int[] header = new int[3];
        int pos = 2;
        for (int i = 0; i < header.length; i++) {
            while (Character.isWhitespace(file[pos]) || file[pos] == '#') {
                if (file[pos] == '#') { // a comment runs to the end of its line
                    while (file[pos] != '\n') {
                        pos++;
                    }
                }
                pos++;
            }
            while (Character.isDigit(file[pos])) {
                // Decimal digits accumulate, so "640" gives 6, then 64, then 640.
                header[i] = header[i] * 10 + file[pos++] - '0';
            }
        }
        pos++; // the one white space after maxval
        // One byte per pixel, row by row: a 1280 x 480 frame is the 614400 bytes after the header.
        // A shorter file is padded with zero bytes by copyOfRange.
        return new PreviewImage(Arrays.copyOfRange(file, pos, pos + header[0] * header[1]), header[0], header[1]);
    }
}
