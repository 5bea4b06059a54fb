/*
 * Holds one eye's working data as a mutable record. It keeps the raw image and mask, the
 * normalized image and mask, the template and its mask, the pupil and iris circles, the eyelid
 * coefficients and the pupil contour. The fixed-size arrays are allocated once per instance, and
 * the getters return those same arrays, so callers fill and read them in place and share them. The
 * rotated templates, eye point and file names start null until their setters are called.
 */
package cn.com.solnovan.eyematrix.irisalgorithm;

import cn.com.solnovan.eyematrix.irisalgorithm.constant.IrisConfig;
import cn.com.solnovan.eyematrix.variable.CircleInfo;
import cn.com.solnovan.eyematrix.variable.Ppoint;

public class EyeImage {

	public static final String SINGLE_EYE = "S"; // 单眼
	public static final String LEFT_EYE = "L"; // 左眼
	public static final String RIGHT_EYE = "R"; // 右眼

	public static final int EYE_WIDTH = IrisConfig.EYE_WIDTH;
	public static final int EYE_HEIGHT = IrisConfig.EYE_HEIGHT;

	private String saveFileName = null;
	private String matchRegFileName = null;
	/**
	 * Defaults to the four-letter string "null", not a null reference, so it matches none of the
	 * S, L or R constants until set.
	 */
	private String eyeLRFlag = "null";
	/**
	 * Sized EYE_WIDTH times EYE_HEIGHT bytes, one per pixel; the mask below has the same size.
	 */
	private byte[] eyeImageData = new byte[EyeImage.EYE_WIDTH * EyeImage.EYE_HEIGHT];
	private byte[] eyeImageMask = new byte[EyeImage.EYE_WIDTH * EyeImage.EYE_HEIGHT];
	/**
	 * Sized from IrisConfig's normalized dimensions, independent of the eye image size.
	 */
	private byte[] normImg = new byte[IrisConfig.NORM_WIDTH * IrisConfig.NORM_HEIGHT];
	private byte[] normMask = new byte[IrisConfig.NORM_WIDTH * IrisConfig.NORM_HEIGHT];
	private byte[] templateData = new byte[IrisConfig.EYE_TEMPLATE_LEN];
	private byte[] maskTemplateData = new byte[IrisConfig.EYE_TEMPLATE_LEN];
	private byte[] rotateTemplateData = null;
	private byte[] rotateMaskTemplateData = null;

	// 轮廓点集
	private double[] pupilContour = new double[1024];

	private CircleInfo pupilInfo = new CircleInfo();
	private CircleInfo irisInfo = new CircleInfo();

	private Ppoint eyePoint = null;
	/**
	 * Three coefficients per eyelid, starting at zero and written in place through the getters.
	 */
	private double[] arrUpEyelid = { 0, 0, 0 };
	private double[] arrDownEyelid = { 0, 0, 0 };

	/**
	 * Zero until setTimeFlag is called.
	 */
	private long timeFlag;

	public byte[] getEyeImageData() {
		return eyeImageData;
	}

	public byte[] getEyeImageMask() {
		return eyeImageMask;
	}

	public CircleInfo getPupilInfo() {
		return pupilInfo;
	}

	public CircleInfo getIrisInfo() {
		return irisInfo;
	}

	public byte[] getNormImg() {
		return normImg;
	}

	public byte[] getNormMask() {
		return normMask;
	}

	public byte[] getTemplateData() {
		return templateData;
	}

	public byte[] getMaskTemplateData() {
		return maskTemplateData;
	}

	public String getEyeLRFlag() {
		return eyeLRFlag;
	}

	public void setEyeLRFlag(String eyeLRFlag) {
		this.eyeLRFlag = eyeLRFlag;
	}

	/**
	 * Returns null until setEyePonit has been called.
	 */
	public Ppoint getEyePonit() {
		return eyePoint;
	}

	public void setEyePonit(Ppoint eyePoint) {
		this.eyePoint = eyePoint;
	}

	public long getTimeFlag() {
		return timeFlag;
	}

	public void setTimeFlag(long timeFlag) {
		this.timeFlag = timeFlag;
	}

	public byte[] getRotateTemplateData() {
		return rotateTemplateData;
	}

	public void setRotateTemplateData(byte[] rotateTemplateData) {
		this.rotateTemplateData = rotateTemplateData;
	}

	public byte[] getRotateMaskTemplateData() {
		return rotateMaskTemplateData;
	}

	public void setRotateMaskTemplateData(byte[] rotateMaskTemplateData) {
		this.rotateMaskTemplateData = rotateMaskTemplateData;
	}

	public double[] getpPupilContour() {
		return pupilContour;
	}

	public void setpPupilContour(double[] pupilContour) {
		this.pupilContour = pupilContour;
	}

	public double[] getArrUpEyelid() {
		return arrUpEyelid;
	}

	public double[] getArrDownEyelid() {
		return arrDownEyelid;
	}

	public String getSaveFileName() {
		return saveFileName;
	}

	public void setSaveFileName(String sFileName) {
		saveFileName = sFileName;
	}

	public String getMatchRegFileName() {
		return matchRegFileName;
	}

	public void setMatchRegFileName(String sFileName) {
		matchRegFileName = sFileName;
	}
}
