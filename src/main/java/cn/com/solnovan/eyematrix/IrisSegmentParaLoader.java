/*
 * Reads iris segmentation parameters from the asset file IrisSegmentPara.xml and returns them in
 * one IrisSegmentPara object. A pull parser walks the document event by event. The object is
 * created on the START_DOCUMENT event. Each start tag whose name matches a known parameter moves
 * the parser onto its text, parses that text as an int or a double, and passes it to the matching
 * setter. Unknown tags are skipped. The Context given at construction is used only to reach the
 * app's assets.
 */
package cn.com.solnovan.eyematrix;

import android.content.Context;
import android.util.Xml;

import java.io.InputStream;

import cn.com.solnovan.eyematrix.variable.IrisSegmentPara;

import org.xmlpull.v1.XmlPullParser;

/**
 * 虹膜参数加载器
 */
public class IrisSegmentParaLoader {
	/**
	 * Set by the constructor and used only to open the asset; if it is null, loadIrisSegmentPara
	 * throws a NullPointerException at getAssets.
	 */
	Context context = null;

	/**
	 * 用此context 获取到 活动资源
	 * 
	 * @param context
	 */
	public IrisSegmentParaLoader(Context context) {
		this.context = context;
	}

	/**
	 * 从xml 中加载 参数
	 * 
	 * @return IrisSegmentPara
	 * @throws Exception
	 */
	public IrisSegmentPara loadIrisSegmentPara() throws Exception {
		// Stays null until the START_DOCUMENT event, which a freshly set-up pull parser reports
		// first, so the object exists before any start tag is handled.
		IrisSegmentPara iris = null;
		XmlPullParser xrp = Xml.newPullParser();
		// Throws IOException if the asset is absent, and the exception propagates to the caller
		// through the throws clause.
		InputStream inputStream = context.getAssets().open("IrisSegmentPara.xml");
		// Passing the encoding explicitly makes the parser decode the asset as UTF-8.
		xrp.setInput(inputStream, "UTF-8");
		int eventType = xrp.getEventType();

		// Each pass handles only the current event, and the trailing next() advances, so the loop
		// ends exactly at END_DOCUMENT.
		while (eventType != XmlPullParser.END_DOCUMENT) {
			if (eventType == XmlPullParser.START_DOCUMENT) {
				iris = new IrisSegmentPara();
			} else if (eventType == XmlPullParser.START_TAG) {
				// 每个标签后紧跟其文本值
				if (xrp.getName().equals("ES_nMethod")) {
					// Steps from the start tag onto its text so getText returns the value, and the
					// loop's trailing next() then reaches the end tag. For an empty element such
					// as <ES_nMethod></ES_nMethod>, this lands on the end tag, getText gives null
					// and parseInt throws.
					xrp.next();
					// Integer.parseInt rejects surrounding whitespace, so a value written as " 2 "
					// throws NumberFormatException, whereas the Double.parseDouble branches trim
					// it.
					iris.setES_nMethod(Integer.parseInt(xrp.getText()));
				} else if (xrp.getName().equals("CD_nMethod")) {
					xrp.next();
					iris.setCD_nMethod(Integer.parseInt(xrp.getText()));
				} else if (xrp.getName().equals("LS_nMethod")) {
					xrp.next();
					iris.setLS_nMethod(Integer.parseInt(xrp.getText()));
				} else if (xrp.getName().equals("ISO_nContrastPIS")) {
					xrp.next();
					iris.setISO_nContrastPIS(Integer.parseInt(xrp.getText()));
				} else if (xrp.getName().equals("CD_GS_nGammaRectify")) {
					xrp.next();
					iris.setCD_GS_nGammaRectify(Integer.parseInt(xrp.getText()));
				} else if (xrp.getName().equals("ES_CG_dPupilROIWidthRatio")) {
					xrp.next();
					iris.setES_CG_dPupilROIWidthRatio(Double.parseDouble(xrp
							.getText()));
				} else if (xrp.getName().equals("ES_CG_dPupilROIHeightRatio")) {
					xrp.next();
					iris.setES_CG_dPupilROIHeightRatio(Double.parseDouble(xrp
							.getText()));
				} else if (xrp.getName().equals("ES_CG_dIrisROIWidthRatio")) {
					xrp.next();
					iris.setES_CG_dIrisROIWidthRatio(Double.parseDouble(xrp
							.getText()));
				} else if (xrp.getName().equals("ES_CG_dIrisROIHeightRatio")) {
					xrp.next();
					iris.setES_CG_dIrisROIHeightRatio(Double.parseDouble(xrp
							.getText()));
				} else if (xrp.getName().equals("ES_CG_dEdgeRemoveRangeRatio")) {
					xrp.next();
					iris.setES_CG_dEdgeRemoveRangeRatio(Double.parseDouble(xrp
							.getText()));
				} else if (xrp.getName().equals("ES_CG_dEdgeRemoveLenRatioUD")) {
					xrp.next();
					iris.setES_CG_dEdgeRemoveLenRatioUD(Double.parseDouble(xrp
							.getText()));
				} else if (xrp.getName().equals("ES_CG_dEdgeRemoveLenRatioD")) {
					xrp.next();
					iris.setES_CG_dEdgeRemoveLenRatioD(Double.parseDouble(xrp
							.getText()));
				} else if (xrp.getName().equals("ES_CG_nDilateRatio")) {
					xrp.next();
					// Parsed as an integer although the other ratio values are doubles, so a value
					// such as 1.5 here throws NumberFormatException.
					iris.setES_CG_nDilateRatio(Integer.parseInt(xrp.getText()));
				} else if (xrp.getName().equals("ES_CG_nGrdientTh")) {
					xrp.next();
					iris.setES_CG_nGrdientTh(Integer.parseInt(xrp.getText()));
				} else if (xrp.getName().equals("ES_CG_nUpDownEyelid")) {
					xrp.next();
					iris.setES_CG_nUpDownEyelid(Integer
							.parseInt(xrp.getText()));
				} else if (xrp.getName().equals("ES_CG_nMethod")) {
					xrp.next();
					iris.setES_CG_nMethod(Integer.parseInt(xrp.getText()));
				} else if (xrp.getName().equals("ES_RB_nImageScale")) {
					xrp.next();
					iris.setES_RB_nImageScale(Integer.parseInt(xrp.getText()));
				} else if (xrp.getName().equals("ES_RB_nInlineDistance")) {
					xrp.next();
					iris.setES_RB_nInlineDistance(Integer.parseInt(xrp
							.getText()));
				} else if (xrp.getName().equals("ES_RB_dCandidateUpRatio")) {
					xrp.next();
					iris.setES_RB_dCandidateUpRatio(Double.parseDouble(xrp
							.getText()));
				} else if (xrp.getName().equals("ES_RB_dCandidateDownRatio")) {
					xrp.next();
					iris.setES_RB_dCandidateDownRatio(Double.parseDouble(xrp
							.getText()));
				} else if (xrp.getName().equals("ES_RB_dInlineUpRatio")) {
					xrp.next();
					iris.setES_RB_dInlineUpRatio(Double.parseDouble(xrp
							.getText()));
				} else if (xrp.getName().equals("ES_RB_dInlineDownRatio")) {
					xrp.next();
					iris.setES_RB_dInlineDownRatio(Double.parseDouble(xrp
							.getText()));
				} else if (xrp.getName().equals("PR_HM_dCircleMore")) {
					xrp.next();
					iris.setPR_HM_dCircleMore(Double.parseDouble(xrp.getText()));
				} else if (xrp.getName().equals("PR_HM_dCirclePlus")) {
					xrp.next();
					iris.setPR_HM_dCirclePlus(Double
							.parseDouble(xrp.getText()));
				} else if (xrp.getName().equals("PR_HM_dGuassB")) {
					xrp.next();
					iris.setPR_HM_dGuassB(Double.parseDouble(xrp.getText()));
				} else if (xrp.getName().equals("PR_HM_dGuassC")) {
					xrp.next();
					iris.setPR_HM_dGuassC(Double.parseDouble(xrp.getText()));
				} else if (xrp.getName().equals("PR_HM_nIsolateSmallLen")) {
					xrp.next();
					iris.setPR_HM_nIsolateSmallLen(Integer.parseInt(xrp
							.getText()));
				} else if (xrp.getName().equals("PR_HM_nIsolateBigLen")) {
					xrp.next();
					iris.setPR_HM_nIsolateBigLen(Integer.parseInt(xrp
							.getText()));
				} else if (xrp.getName().equals("PR_HM_nHistAllowGap")) {
					xrp.next();
					iris.setPR_HM_nHistAllowGap(Integer.parseInt(xrp.getText()));
				} else if (xrp.getName().equals("PR_HM_nWhiteThreshold")) {
					xrp.next();
					iris.setPR_HM_nWhiteThreshold(Integer.parseInt(xrp
							.getText()));
				} else if (xrp.getName().equals("PR_HM_nMFScale")) {
					xrp.next();
					iris.setPR_HM_nMFScale(Integer.parseInt(xrp.getText()));
				} else if (xrp.getName().equals("PR_HM_nLastMFScale")) {
					xrp.next();
					iris.setPR_HM_nLastMFScale(Integer.parseInt(xrp.getText()));
				} else if (xrp.getName().equals("PR_HM_nPupilRefineLen")) {
					xrp.next();
					iris.setPR_HM_nPupilRefineLen(Integer.parseInt(xrp
							.getText()));
				} else if (xrp.getName().equals("CD_GS_dGaussianParam")) {
					xrp.next();
					iris.setCD_GS_dGaussianParam(Double.parseDouble(xrp
							.getText()));
				} else if (xrp.getName().equals("CD_GS_dPupilRadiusRatio")) {
					xrp.next();
					iris.setCD_GS_dPupilRadiusRatio(Double.parseDouble(xrp
							.getText()));
				} else if (xrp.getName().equals("CD_GS_dIrisVerifyMatch")) {
					xrp.next();
					iris.setCD_GS_dIrisVerifyMatch(Double.parseDouble(xrp
							.getText()));
				} else if (xrp.getName().equals("CD_GS_dMaxGradTH")) {
					xrp.next();
					iris.setCD_GS_dMaxGradTH(Double.parseDouble(xrp.getText()));
				} else if (xrp.getName().equals("CD_GS_dMinGradTH")) {
					xrp.next();
					iris.setCD_GS_dMinGradTH(Double.parseDouble(xrp.getText()));
				} else if (xrp.getName().equals("CD_GS_dPupilCheckRatio")) {
					xrp.next();
					iris.setCD_GS_dPupilCheckRatio(Double.parseDouble(xrp
							.getText()));
				} else if (xrp.getName().equals("CD_GS_dIrisScanRatio")) {
					xrp.next();
					iris.setCD_GS_dIrisScanRatio(Double.parseDouble(xrp
							.getText()));
				} else if (xrp.getName().equals("LS_HM_dHistWhiteRatio")) {
					xrp.next();
					iris.setLS_HM_dHistWhiteRatio(Double.parseDouble(xrp
							.getText()));
				} else if (xrp.getName().equals("LS_HM_dHistBlackRatio")) {
					xrp.next();
					iris.setLS_HM_dHistBlackRatio(Double.parseDouble(xrp
							.getText()));
				} else if (xrp.getName().equals("LS_HM_nPixelUpAllowGap")) {
					xrp.next();
					iris.setLS_HM_nPixelUpAllowGap(Integer.parseInt(xrp
							.getText()));
				} else if (xrp.getName().equals("LS_HM_nPixelDownAllowGap")) {
					// A tag matching no name falls through every branch and is ignored. A name
					// that appears twice calls its setter twice, so the last value wins. A name
					// that never appears leaves its setter uncalled.
					xrp.next();
					iris.setLS_HM_nPixelDownAllowGap(Integer.parseInt(xrp
							.getText()));
				}

			}
			// 下一个元素标签
			eventType = xrp.next();
		}

		inputStream.close();
		// Non-null whenever the loop completes, since START_DOCUMENT always comes before the end
		// of the document.
		return iris;
	}
}
