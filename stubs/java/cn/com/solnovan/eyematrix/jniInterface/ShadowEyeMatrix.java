/*
 * Stand-in for the native libraries EyeMatrixCore and androidEyeMatrix, which can't be had here.
 * A Robolectric shadow of EyeMatrix: it replaces the loading of the libraries and does the work of
 * the natives that the library's jobs reach, in plain Java on the pixels it is given. Results go
 * back as the natives give them: through the arrays, the setters of CircleInfo and Ppoint, and the
 * value field of the enum constant passed in. It is not the vendor's algorithm.
 */
package cn.com.solnovan.eyematrix.jniInterface;

import cn.com.solnovan.eyematrix.irisalgorithm.constant.IrisConfig;
import cn.com.solnovan.eyematrix.variable.CircleInfo;
import cn.com.solnovan.eyematrix.variable.ComparisonResult;
import cn.com.solnovan.eyematrix.variable.EyeLocationMethod;
import cn.com.solnovan.eyematrix.variable.ImageAnalysis;
import cn.com.solnovan.eyematrix.variable.LivenessType;
import cn.com.solnovan.eyematrix.variable.Ppoint;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Vector;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = EyeMatrix.class, isInAndroidSdk = false)
public class ShadowEyeMatrix {

    /** Gray level below which a pixel may belong to a pupil. */
    private static final int DARK = 60;
    /** Gray level from which a pixel inside the pupil counts as the light's reflection. */
    private static final int BRIGHT = 200;
    /** Pupil radii, in pixels of a camera frame, that EyeLocation takes for an eye. */
    private static final int MIN_PUPIL_R = 8;
    private static final int MAX_PUPIL_R = 50;
    /** The least mean step from iris to sclera that makes an iris boundary. */
    private static final double MIN_IRIS_STEP = 15;
    /** A mean change from the iris level this large, above or below the pupil, is an eyelid. */
    private static final double LID_STEP = 30;
    /** The gradient that the sharpest 1% of an eye image must reach for it to count as sharp. */
    private static final int SHARP_EDGE = 25;
    /** How much more gradient energy one direction may have than the other before it is a smear. */
    private static final double MOTION_RATIO = 2.0;
    /** Rows of the normalized image are read in this many bands, two template bits each. */
    private static final int BANDS = 4;
    private static final int CONTOUR_POINTS = 64;
    /** Templates are compared turned by up to this many columns either way. */
    private static final int TURNS = 9;

    @Implementation
    protected static void __staticInitializer__() {
        // The libraries are not loaded: this class does their work.
    }

    @Implementation
    protected static int EyeLocation(byte[] ImgData, int nWidth, int nHeight, byte[] MaskInfo,
            EyeLocationMethod nMethod, Ppoint[] p, int[] param) {
        param[0] = 0;
        if (!hasModel(MaskInfo)) {
            return -1;
        }
        List<Blob> eyes = new ArrayList<>();
        for (Blob blob : darkBlobs(ImgData, nWidth, nHeight)) {
            if (blob.isPupil(MIN_PUPIL_R, MAX_PUPIL_R)) {
                eyes.add(blob);
            }
        }
        eyes.sort(Comparator.comparingDouble(Blob::unroundness));
        int count = Math.min(eyes.size(), p.length);
        for (int i = 0; i < count; i++) {
            p[i].setnX(eyes.get(i).centreX());
            p[i].setnY(eyes.get(i).centreY());
        }
        param[0] = count;
        return 0;
    }

    /** Crops nSize x nFlag pixels around p[0] into templateImg; outside the frame is black. */
    @Implementation
    protected static int GetEyeImageEx(byte[] ImgData, int nWidth, int nHeight, Ppoint[] p, int nMethod,
            int nSize, int nFlag, byte[] templateImg, byte[] maskImg) {
        int left = p[0].getnX() - nSize / 2;
        int top = p[0].getnY() - nFlag / 2;
        for (int y = 0; y < nFlag; y++) {
            for (int x = 0; x < nSize; x++) {
                int sx = left + x;
                int sy = top + y;
                boolean inside = sx >= 0 && sy >= 0 && sx < nWidth && sy < nHeight;
                templateImg[y * nSize + x] = inside ? ImgData[sy * nWidth + sx] : 0;
            }
        }
        return 0;
    }

    @Implementation
    protected static int MotionBlurDetectByHZ(byte[] ImgData, int nWidth, int nHeight, ImageAnalysis EC_ITem) {
        double horizontal = 0;
        double vertical = 0;
        for (int y = 0; y + 1 < nHeight; y++) {
            for (int x = 0; x + 1 < nWidth; x++) {
                int here = gray(ImgData, y * nWidth + x);
                double dx = gray(ImgData, y * nWidth + x + 1) - here;
                double dy = gray(ImgData, (y + 1) * nWidth + x) - here;
                horizontal += dx * dx;
                vertical += dy * dy;
            }
        }
        boolean smeared = horizontal > MOTION_RATIO * vertical || vertical > MOTION_RATIO * horizontal;
        setValue(EC_ITem, smeared ? ImageAnalysis.MOTION_BLUR : ImageAnalysis.IMAGE_SHARPNESS);
        return 0;
    }

    @Implementation
    protected static int BlurDetection(byte[] ImgData, int nWidth, int nHeight, byte[] MaskInfo,
            ImageAnalysis EC_Item) {
        if (!hasModel(MaskInfo)) {
            setValue(EC_Item, ImageAnalysis.IMAGE_BLUR);
            return -1;
        }
        int[] histogram = new int[256];
        for (int y = 0; y + 1 < nHeight; y++) {
            for (int x = 0; x + 1 < nWidth; x++) {
                int here = gray(ImgData, y * nWidth + x);
                int dx = Math.abs(gray(ImgData, y * nWidth + x + 1) - here);
                int dy = Math.abs(gray(ImgData, (y + 1) * nWidth + x) - here);
                histogram[Math.max(dx, dy)]++;
            }
        }
        // the gradient that the sharpest 1% of the pixels reach
        int top = (nWidth - 1) * (nHeight - 1) / 100;
        int edge = 255;
        int seen = histogram[edge];
        while (seen < top && edge > 0) {
            seen += histogram[--edge];
        }
        setValue(EC_Item, edge < SHARP_EDGE ? ImageAnalysis.IMAGE_BLUR : ImageAnalysis.IMAGE_SHARPNESS);
        return 0;
    }

    @Implementation
    protected static int IrisSegment(byte[] ImgData, int nWidth, int nHeight, byte[] MaskImg, CircleInfo Pup,
            CircleInfo Iris, double[] StructList, double[] VTemplates, double[] GaborTemplates,
            byte[] segmentedImage) {
        return segment(ImgData, nWidth, nHeight, MaskImg, Pup, Iris, StructList, VTemplates, GaborTemplates,
                segmentedImage);
    }

    @Implementation
    protected static int IrisRoughSegment(byte[] ImgData, int nWidth, int nHeight, byte[] MaskImg,
            CircleInfo Pup, CircleInfo Iris, double[] StructList, double[] VTemplates, double[] GaborTemplates,
            byte[] segmentedImage) {
        return segment(ImgData, nWidth, nHeight, MaskImg, Pup, Iris, StructList, VTemplates, GaborTemplates,
                segmentedImage);
    }

    @Implementation
    protected static int IrisImageNormalize(byte[] ImgData, int nWidth, int nHeight, CircleInfo Pup,
            CircleInfo Iris, double[] StructList, byte[] normalizedImage) {
        return unwrap(ImgData, nWidth, nHeight, Pup, Iris, normalizedImage);
    }

    @Implementation
    protected static int MaskImageNormalize(byte[] ImgData, int nWidth, int nHeight, CircleInfo Pup,
            CircleInfo Iris, double[] StructList, byte[] normalizedImage) {
        return unwrap(ImgData, nWidth, nHeight, Pup, Iris, normalizedImage);
    }

    /** A living eye's pupil holds the small bright reflection of the camera's light. */
    @Implementation
    protected static int LivenessDetection(byte[] ImgData, int nWidth, int nHeight, byte[] MaskInfo,
            CircleInfo STRUCT_CIRCLE, LivenessType ENUM_TYPE) {
        if (!hasModel(MaskInfo)) {
            setValue(ENUM_TYPE, LivenessType.FAKE_IRIS);
            return -1;
        }
        int r = STRUCT_CIRCLE.getnCircleR();
        int cx = STRUCT_CIRCLE.getnCenterCol();
        int cy = STRUCT_CIRCLE.getnCenterRow();
        int bright = 0;
        for (int y = Math.max(0, cy - r); y <= Math.min(nHeight - 1, cy + r); y++) {
            for (int x = Math.max(0, cx - r); x <= Math.min(nWidth - 1, cx + r); x++) {
                if ((x - cx) * (x - cx) + (y - cy) * (y - cy) <= r * r && gray(ImgData, y * nWidth + x) >= BRIGHT) {
                    bright++;
                }
            }
        }
        boolean reflection = bright >= 3 && bright <= Math.PI * r * r / 5;
        setValue(ENUM_TYPE, reflection ? LivenessType.REAL_IRIS : LivenessType.FAKE_IRIS);
        return 0;
    }

    /**
     * One byte per column: for each of four bands of rows, bit 2b is the sign of the real part and
     * bit 2b+1 that of the imaginary part of a Gabor filter of the given wavelength run along the
     * angle.
     */
    @Implementation
    protected static void Get2DGaborTemple(byte[] img, int width, int height, int nWavelength,
            byte[] GaborTemplate) {
        byte[] code = gaborCode(img, width, height, nWavelength);
        System.arraycopy(code, 0, GaborTemplate, 0, Math.min(code.length, GaborTemplate.length));
    }

    /** The layout of Get2DGaborTemple: both bits of a band set where most of its pixels are valid. */
    @Implementation
    protected static void Get2DMaskTemplate(byte[] img, int width, int height, byte[] maskCode) {
        byte[] code = maskCode(img, width, height);
        System.arraycopy(code, 0, maskCode, 0, Math.min(code.length, maskCode.length));
    }

    /** Writes the copies turned by -maxShift..+maxShift columns, one after the other. */
    @Implementation
    protected static void TemplateShift2DGabor(byte[] template, int templateLen, int maxShift,
            byte[] shiftedTemplates) {
        for (int shift = -maxShift; shift <= maxShift; shift++) {
            int offset = (shift + maxShift) * templateLen;
            for (int j = 0; j < templateLen && offset + j < shiftedTemplates.length; j++) {
                shiftedTemplates[offset + j] = template[Math.floorMod(j - shift, templateLen)];
            }
        }
    }

    @Implementation
    protected static double Gabor2DTempComparison(byte[] template1, byte[] template2, byte[] maskcode1,
            byte[] maskcode2, double matchscore, ComparisonResult pRotate) {
        return judged(distance(template1, maskcode1, 0, template2, maskcode2, 0), matchscore, pRotate);
    }

    @Implementation
    protected static double TempComparisionRotate(byte[] EyeGabor1, byte[] EyeGabor2, byte[] maskcode1,
            byte[] maskcode2, double Threshold, ComparisonResult cmpResult) {
        return judged(nearestCopy(EyeGabor1, EyeGabor2, maskcode1, maskcode2), Threshold, cmpResult);
    }

    @Implementation
    protected static double Gabor2DTempComparisonRotate(byte[] template1, byte[] template2, byte[] maskcode1,
            byte[] maskcode2, double MatchScore, ComparisonResult pRotate) {
        return judged(nearestCopy(template1, template2, maskcode1, maskcode2), MatchScore, pRotate);
    }

    /** No masks: the smallest share of differing bits over the turns of -9..+9 columns. */
    @Implementation
    protected static double Gabor2DComparisionRI(byte[] template1, byte[] template2, double MatchSocre,
            ComparisonResult pResult) {
        byte[] allValid = new byte[template2.length];
        Arrays.fill(allValid, (byte) 0xff);
        int turn = bestTurn(template1, allValid, template2, allValid);
        return judged(distance(template1, allValid, turn, template2, allValid, 0), MatchSocre, pResult);
    }

    @Implementation
    protected static int TemplateCluster(Vector<byte[]> ImgTemplates, Vector<byte[]> ImgMasks, int nImgNum,
            int nSelectNum, double Threshold, int[] nOkNum, int[] nOkID) {
        List<Integer> chosen = seeds(ImgTemplates, ImgMasks, nSelectNum, Threshold);
        for (int i = 0; i < chosen.size(); i++) {
            nOkID[i] = chosen.get(i);
        }
        nOkNum[0] = chosen.size();
        return 0;
    }

    /**
     * Encodes the normalized images and masks, chooses up to nSelectNum seeds as TemplateCluster
     * does and fuses each seed's group, the templates within the threshold of it, bit by bit.
     */
    @Implementation
    protected static int TemplateClusterFusion(byte[] ImgTemplates, byte[] ImgMasks, int nImgNum, int nSelectNum,
            double Threshold, byte[] FusionTemplate, byte[] FusionMask, int[] nOkNum) {
        int cols = IrisConfig.NORM_WIDTH;
        int rows = IrisConfig.NORM_HEIGHT;
        List<byte[]> templates = new ArrayList<>();
        List<byte[]> masks = new ArrayList<>();
        for (int i = 0; i < nImgNum; i++) {
            int from = i * cols * rows;
            templates.add(gaborCode(Arrays.copyOfRange(ImgTemplates, from, from + cols * rows), cols, rows,
                    IrisConfig.WAVELENGTH));
            masks.add(maskCode(Arrays.copyOfRange(ImgMasks, from, from + cols * rows), cols, rows));
        }
        List<Integer> seeds = seeds(templates, masks, nSelectNum, Threshold);
        nOkNum[0] = seeds.size();
        for (int k = 0; k < seeds.size(); k++) {
            byte[] seed = templates.get(seeds.get(k));
            byte[] seedMask = masks.get(seeds.get(k));
            int[][] ones = new int[cols][8];
            int[][] valid = new int[cols][8];
            int members = 0;
            for (int i = 0; i < nImgNum; i++) {
                int turn = bestTurn(templates.get(i), masks.get(i), seed, seedMask);
                if (distance(templates.get(i), masks.get(i), turn, seed, seedMask, 0) >= Threshold) {
                    continue;
                }
                members++;
                for (int j = 0; j < cols; j++) {
                    int from = Math.floorMod(j - turn, cols);
                    for (int bit = 0; bit < 8; bit++) {
                        if ((masks.get(i)[from] >> bit & 1) != 0) {
                            valid[j][bit]++;
                            ones[j][bit] += templates.get(i)[from] >> bit & 1;
                        }
                    }
                }
            }
            for (int j = 0; j < cols; j++) {
                int fused = 0;
                int fusedMask = 0;
                for (int bit = 0; bit < 8; bit++) {
                    boolean one = valid[j][bit] == 0 ? (seed[j] >> bit & 1) != 0 : 2 * ones[j][bit] > valid[j][bit];
                    fused |= (one ? 1 : 0) << bit;
                    fusedMask |= (2 * valid[j][bit] > members ? 1 : 0) << bit;
                }
                FusionTemplate[k * cols + j] = (byte) fused;
                FusionMask[k * cols + j] = (byte) fusedMask;
            }
        }
        return seeds.isEmpty() ? 1 : 0;
    }

    /**
     * Up to count templates that have another within the threshold, best first by their mean
     * distance to the others, each pair compared at its best turn.
     */
    private static List<Integer> seeds(List<byte[]> templates, List<byte[]> masks, int count, double threshold) {
        int n = templates.size();
        double[] mean = new double[n];
        List<Integer> close = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            boolean near = false;
            for (int j = 0; j < n; j++) {
                if (j != i) {
                    int turn = bestTurn(templates.get(i), masks.get(i), templates.get(j), masks.get(j));
                    double d = distance(templates.get(i), masks.get(i), turn, templates.get(j), masks.get(j), 0);
                    mean[i] += d / (n - 1);
                    near |= d < threshold;
                }
            }
            if (near) {
                close.add(i);
            }
        }
        close.sort(Comparator.comparingDouble(i -> mean[i]));
        return close.subList(0, Math.min(count, close.size()));
    }

    /** Template1 and mask1 hold the probe's turned copies one after the other: the nearest one. */
    private static double nearestCopy(byte[] template1, byte[] template2, byte[] mask1, byte[] mask2) {
        double nearest = 1.0;
        for (int copy = 0; copy < template1.length / template2.length; copy++) {
            int offset = copy * template2.length;
            nearest = Math.min(nearest, distance(template1, mask1, 0, template2, mask2, offset));
        }
        return nearest;
    }

    /** The turn of a, -9..+9 columns, that brings it nearest to b. */
    private static int bestTurn(byte[] a, byte[] maskA, byte[] b, byte[] maskB) {
        int best = 0;
        double nearest = distance(a, maskA, 0, b, maskB, 0);
        for (int turn = -TURNS; turn <= TURNS; turn++) {
            double d = distance(a, maskA, turn, b, maskB, 0);
            if (d < nearest) {
                nearest = d;
                best = turn;
            }
        }
        return best;
    }

    /**
     * The share of differing bits among those valid in both masks, 1.0 where none is: a turned by
     * turn columns as TemplateShift2DGabor turns it, or, with an offset, the copy of a starting there.
     */
    private static double distance(byte[] a, byte[] maskA, int turn, byte[] b, byte[] maskB, int offset) {
        int len = b.length;
        int differ = 0;
        int valid = 0;
        for (int j = 0; j < len; j++) {
            int from = offset + Math.floorMod(j - turn, len);
            int both = maskA[from] & maskB[j] & 0xff;
            valid += Integer.bitCount(both);
            differ += Integer.bitCount((a[from] ^ b[j]) & both);
        }
        return valid == 0 ? 1.0 : (double) differ / valid;
    }

    /** Sets the result passed in: ACCEPT below the threshold, REJECT otherwise. */
    private static double judged(double distance, double threshold, ComparisonResult result) {
        setValue(result, distance < threshold ? ComparisonResult.ACCEPT : ComparisonResult.REJECT);
        return distance;
    }

    private static int segment(byte[] img, int w, int h, byte[] model, CircleInfo pup, CircleInfo iris,
            double[] upLid, double[] downLid, double[] contour, byte[] mask) {
        if (!hasModel(model)) {
            return -1;
        }
        // the pupil: the round dark region nearest the centre
        Blob pupil = null;
        double nearest = Math.min(w, h) / 4.0;
        for (Blob blob : darkBlobs(img, w, h)) {
            double d = Math.hypot(blob.centreX() - w / 2.0, blob.centreY() - h / 2.0);
            if (d < nearest && blob.isPupil(4, Math.min(w, h) / 4)) {
                nearest = d;
                pupil = blob;
            }
        }
        if (pupil == null) {
            return 1;
        }
        int cx = pupil.centreX();
        int cy = pupil.centreY();
        int rp = pupil.radius();
        // the iris: the strongest step to the brighter sclera on the rays left and right of the
        // pupil, which the eyelids don't reach
        int rMax = Math.min(Math.min(cx, w - 1 - cx), 2 * Math.min(cy, h - 1 - cy)) - 4;
        double[] profile = new double[Math.max(rMax + 1, 0)];
        for (int r = rp; r <= rMax; r++) {
            profile[r] = sideMean(img, w, h, cx, cy, r);
        }
        int ri = 0;
        double step = MIN_IRIS_STEP;
        for (int r = rp + 5; r + 3 <= rMax; r++) {
            double d = (profile[r + 2] + profile[r + 3] - profile[r - 2] - profile[r - 3]) / 2;
            if (d > step) {
                step = d;
                ri = r;
            }
        }
        if (ri == 0) {
            return 2;
        }
        pup.setnCenterRow(cy);
        pup.setnCenterCol(cx);
        pup.setnCircleR(rp);
        pup.setdMatch(Math.min(1, pupil.area / (Math.PI * rp * rp)));
        iris.setnCenterRow(cy);
        iris.setnCenterCol(cx);
        iris.setnCircleR(ri);
        iris.setdMatch(Math.min(1, step / 255));

        // the eyelids, as y = a*x*x + b*x + c: the rows where the iris is cut off
        double level = 0;
        for (int r = rp + 3; r <= ri - 3; r++) {
            level += profile[r] / (ri - rp - 5);
        }
        int top = lidRow(img, w, h, cx, cy, rp, ri, -1, level);
        int bottom = lidRow(img, w, h, cx, cy, rp, ri, 1, level);
        upLid[0] = upLid[1] = downLid[0] = downLid[1] = 0;
        upLid[2] = top;
        downLid[2] = bottom;

        // the pupil's contour as x,y pairs: the outermost dark pixel on each ray
        for (int k = 0; k < CONTOUR_POINTS && 2 * k + 1 < contour.length; k++) {
            double a = 2 * Math.PI * k / CONTOUR_POINTS;
            int r = Math.min(rp * 3 / 2, rMax);
            while (r > 0 && bilinear(img, w, h, cx + r * Math.cos(a), cy + r * Math.sin(a)) >= DARK) {
                r--;
            }
            contour[2 * k] = cx + r * Math.cos(a);
            contour[2 * k + 1] = cy + r * Math.sin(a);
        }

        // the mask: iris pixels between the circles and the eyelids, less the highlights
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int d2 = (x - cx) * (x - cx) + (y - cy) * (y - cy);
                boolean valid = d2 > rp * rp && d2 <= ri * ri && y > top && y < bottom
                        && gray(img, y * w + x) < BRIGHT;
                mask[y * w + x] = (byte) (valid ? 255 : 0);
            }
        }
        return 0;
    }

    /** The mean gray on radius r over the rays within 30 degrees of the horizontal. */
    private static double sideMean(byte[] img, int w, int h, int cx, int cy, int r) {
        double sum = 0;
        for (int deg = -30; deg <= 30; deg++) {
            double a = Math.toRadians(deg);
            sum += bilinear(img, w, h, cx + r * Math.cos(a), cy + r * Math.sin(a))
                    + bilinear(img, w, h, cx - r * Math.cos(a), cy + r * Math.sin(a));
        }
        return sum / 122;
    }

    /** Walks up (dir -1) or down (dir 1) from the pupil; the row where the iris ends or is cut. */
    private static int lidRow(byte[] img, int w, int h, int cx, int cy, int rp, int ri, int dir, double level) {
        for (int r = rp + 3; r < ri; r++) {
            double sum = 0;
            for (int deg = -15; deg <= 15; deg++) {
                double a = Math.toRadians(deg);
                sum += bilinear(img, w, h, cx + r * Math.sin(a), cy + dir * r * Math.cos(a));
            }
            if (Math.abs(sum / 31 - level) > LID_STEP) {
                return cy + dir * r;
            }
        }
        return cy + dir * ri;
    }

    /** Unwraps the ring between the circles: columns run round the angle, rows from pupil to iris. */
    private static int unwrap(byte[] img, int w, int h, CircleInfo pup, CircleInfo iris, byte[] out) {
        int rp = pup.getnCircleR();
        int ri = iris.getnCircleR();
        if (rp <= 0 || ri <= rp) {
            return -1;
        }
        int cols = IrisConfig.NORM_WIDTH;
        int rows = IrisConfig.NORM_HEIGHT;
        for (int j = 0; j < cols; j++) {
            double cos = Math.cos(2 * Math.PI * j / cols);
            double sin = Math.sin(2 * Math.PI * j / cols);
            double px = pup.getnCenterCol() + rp * cos;
            double py = pup.getnCenterRow() + rp * sin;
            double ix = iris.getnCenterCol() + ri * cos;
            double iy = iris.getnCenterRow() + ri * sin;
            for (int i = 0; i < rows; i++) {
                double t = (i + 0.5) / rows;
                out[i * cols + j] = (byte) Math.round(bilinear(img, w, h, px + t * (ix - px), py + t * (iy - py)));
            }
        }
        return 0;
    }

    private static double bilinear(byte[] img, int w, int h, double x, double y) {
        int x0 = (int) Math.floor(x);
        int y0 = (int) Math.floor(y);
        if (x0 < 0 || y0 < 0 || x0 + 1 >= w || y0 + 1 >= h) {
            return 0;
        }
        double fx = x - x0;
        double fy = y - y0;
        double upper = gray(img, y0 * w + x0) * (1 - fx) + gray(img, y0 * w + x0 + 1) * fx;
        double lower = gray(img, (y0 + 1) * w + x0) * (1 - fx) + gray(img, (y0 + 1) * w + x0 + 1) * fx;
        return upper * (1 - fy) + lower * fy;
    }

    /** Get2DGaborTemple's code, shared with TemplateClusterFusion. */
    private static byte[] gaborCode(byte[] img, int width, int height, int wavelength) {
        double sigma = wavelength / 2.0;
        int half = (int) Math.ceil(2 * sigma);
        double[] re = new double[2 * half + 1];
        double[] im = new double[2 * half + 1];
        double reMean = 0;
        for (int k = -half; k <= half; k++) {
            double envelope = Math.exp(-k * k / (2 * sigma * sigma));
            re[k + half] = envelope * Math.cos(2 * Math.PI * k / wavelength);
            im[k + half] = envelope * Math.sin(2 * Math.PI * k / wavelength);
            reMean += re[k + half] / re.length;
        }
        byte[] code = new byte[width];
        int bandRows = height / BANDS;
        for (int b = 0; b < BANDS; b++) {
            double[] signal = new double[width];
            for (int i = b * bandRows; i < (b + 1) * bandRows; i++) {
                for (int j = 0; j < width; j++) {
                    signal[j] += gray(img, i * width + j);
                }
            }
            for (int j = 0; j < width; j++) {
                double real = 0;
                double imaginary = 0;
                for (int k = -half; k <= half; k++) {
                    double s = signal[Math.floorMod(j + k, width)];
                    real += s * (re[k + half] - reMean);
                    imaginary += s * im[k + half];
                }
                code[j] |= (real >= 0 ? 1 : 0) << (2 * b) | (imaginary >= 0 ? 2 : 0) << (2 * b);
            }
        }
        return code;
    }

    /** Get2DMaskTemplate's code, shared with TemplateClusterFusion. */
    private static byte[] maskCode(byte[] img, int width, int height) {
        byte[] code = new byte[width];
        int bandRows = height / BANDS;
        for (int b = 0; b < BANDS; b++) {
            for (int j = 0; j < width; j++) {
                int valid = 0;
                for (int i = b * bandRows; i < (b + 1) * bandRows; i++) {
                    valid += gray(img, i * width + j) >= 128 ? 1 : 0;
                }
                code[j] |= (2 * valid > bandRows ? 3 : 0) << (2 * b);
            }
        }
        return code;
    }

    /** The model bytes that initIrisAlgorithm loaded; the stand-in needs them present, not their content. */
    private static boolean hasModel(byte[] model) {
        return model != null && model.length > 0;
    }

    private static int gray(byte[] img, int index) {
        return img[index] & 0xff;
    }

    /** Writes the code of result into the value field of the constant passed in, as JNI does. */
    private static void setValue(Enum<?> constant, Enum<?> result) {
        try {
            Field value = constant.getDeclaringClass().getDeclaredField("value");
            value.setAccessible(true);
            value.setInt(constant, result.ordinal());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The 4-connected regions of pixels darker than DARK. */
    private static List<Blob> darkBlobs(byte[] img, int w, int h) {
        List<Blob> blobs = new ArrayList<>();
        boolean[] seen = new boolean[w * h];
        int[] stack = new int[w * h];
        for (int start = 0; start < w * h; start++) {
            if (seen[start] || gray(img, start) >= DARK) {
                continue;
            }
            Blob blob = new Blob();
            int size = 0;
            stack[size++] = start;
            seen[start] = true;
            while (size > 0) {
                int p = stack[--size];
                int x = p % w;
                int y = p / w;
                blob.add(x, y);
                int[] next = {x > 0 ? p - 1 : -1, x + 1 < w ? p + 1 : -1, y > 0 ? p - w : -1, y + 1 < h ? p + w : -1};
                for (int q : next) {
                    if (q >= 0 && !seen[q] && gray(img, q) < DARK) {
                        seen[q] = true;
                        stack[size++] = q;
                    }
                }
            }
            blobs.add(blob);
        }
        return blobs;
    }

    private static final class Blob {
        int area;
        int minX = Integer.MAX_VALUE;
        int minY = Integer.MAX_VALUE;
        int maxX = -1;
        int maxY = -1;

        void add(int x, int y) {
            area++;
            minX = Math.min(minX, x);
            maxX = Math.max(maxX, x);
            minY = Math.min(minY, y);
            maxY = Math.max(maxY, y);
        }

        int centreX() {
            return (minX + maxX) / 2;
        }

        int centreY() {
            return (minY + maxY) / 2;
        }

        int radius() {
            return (maxX - minX + maxY - minY + 2) / 4;
        }

        double fill() {
            return (double) area / ((maxX - minX + 1) * (maxY - minY + 1));
        }

        double aspect() {
            int bw = maxX - minX + 1;
            int bh = maxY - minY + 1;
            return (double) Math.max(bw, bh) / Math.min(bw, bh);
        }

        /** 0 for a disc filling its box as a circle does; more the less round the region is. */
        double unroundness() {
            return Math.abs(fill() - Math.PI / 4) + aspect() - 1;
        }

        /** Roughly round, of a pupil's size: a box near square and filled about as a disc fills it. */
        boolean isPupil(int minRadius, int maxRadius) {
            return radius() >= minRadius && radius() <= maxRadius && aspect() < 1.3 && fill() > 0.6 && fill() < 0.9;
        }
    }
}
