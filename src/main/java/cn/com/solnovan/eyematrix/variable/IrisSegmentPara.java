/*
 * Mutable bag of 44 segmentation tuning values: a few top-level ints plus sets grouped by the name
 * prefixes ES_CG, ES_RB, PR_HM, CD_GS and LS_HM. Only the implicit no-argument constructor exists,
 * so a fresh object holds 0 or 0.0 in every field until its setter is called. Every getter and
 * setter reads or writes one field directly, with no range or consistency checks, so the caller
 * must supply coherent values.
 */
package cn.com.solnovan.eyematrix.variable;

public class IrisSegmentPara {

    /**
     * Fields are package-private, so classes in this package can read or write them without the
     * accessors; since the accessors add no logic, both routes give the same result.
     */
    int ES_nMethod;
    int CD_nMethod;
    int LS_nMethod;
    /**
     * Carries no group prefix; its accessors sit between the ES_RB accessors rather than beside
     * the other top-level ints.
     */
    int ISO_nContrastPIS;
    /**
     * An int, unlike the other CD_GS_ values declared further down, which are all doubles; its
     * accessors take and return int, so a fractional value cannot be stored here.
     */
    int CD_GS_nGammaRectify;//levelPLevel
    //EyeSegmentParam ES_CG 方法参数
    double ES_CG_dPupilROIWidthRatio;
    double ES_CG_dPupilROIHeightRatio;
    double ES_CG_dIrisROIWidthRatio;
    double ES_CG_dIrisROIHeightRatio;
    /**
     * These three edge-removal ratios are stored independently; setting one never adjusts the
     * others.
     */
    double ES_CG_dEdgeRemoveRangeRatio;
    double ES_CG_dEdgeRemoveLenRatioUD;
    double ES_CG_dEdgeRemoveLenRatioD;
    int ES_CG_nDilateRatio;
    int ES_CG_nGrdientTh;
    int ES_CG_nUpDownEyelid;
    /**
     * Separate from ES_nMethod above; setting one leaves the other unchanged.
     */
    int ES_CG_nMethod;

    //EyeSegmentParam ES_RB 虹膜ROI
    int ES_RB_nImageScale;
    int ES_RB_nInlineDistance;
    /**
     * The candidate and inline up/down ratios are independent fields; nothing ties a value to its
     * partner or limits it to any range, so NaN or a negative number is stored as given.
     */
    double ES_RB_dCandidateUpRatio;
    double ES_RB_dCandidateDownRatio;
    double ES_RB_dInlineUpRatio;
    double ES_RB_dInlineDownRatio;

    //PupilRoughRoiParam PR_HM Hourg_Maurer,霍格法
    double PR_HM_dCircleMore;
    double PR_HM_dCirclePlus;
    double PR_HM_dGuassB;
    double PR_HM_dGuassC;
    /**
     * No order is enforced between the small and big lengths: setting PR_HM_nIsolateSmallLen to 30
     * and PR_HM_nIsolateBigLen to 10 keeps 30 and 10 as given.
     */
    int PR_HM_nIsolateSmallLen;
    int PR_HM_nIsolateBigLen;
    int PR_HM_nHistAllowGap;
    int PR_HM_nWhiteThreshold;
    /**
     * PR_HM_nMFScale and PR_HM_nLastMFScale are two separate fields; changing one does not carry
     * over to the other.
     */
    int PR_HM_nMFScale;
    int PR_HM_nLastMFScale;
    int PR_HM_nPupilRefineLen;

    //LevelParam,Level:金字塔候选圆检测精确分割圆
    double CD_GS_dGaussianParam;
    double CD_GS_dPupilRadiusRatio;
    double CD_GS_dIrisVerifyMatch;

    /**
     * The max and min gradient thresholds are not kept in order: calling setCD_GS_dMaxGradTH(20.0)
     * and then setCD_GS_dMinGradTH(50.0) leaves min 50.0 above max 20.0.
     */
    double CD_GS_dMaxGradTH;
    double CD_GS_dMinGradTH;
    double CD_GS_dPupilCheckRatio;
    double CD_GS_dIrisScanRatio;
    //LevelParam,LsHighLevel:梯度图像校正
    double LS_HM_dHistWhiteRatio;
    double LS_HM_dHistBlackRatio;
    //LevelParam,LsLowLevel:睫毛识别
    int LS_HM_nPixelUpAllowGap;//上眼皮容忍像素
    int LS_HM_nPixelDownAllowGap;//下眼皮容忍像素

    //ES_RB
    public int getES_RB_nImageScale() {
        return this.ES_RB_nImageScale;
    }

    /**
     * Writes the argument straight into the field; like every setter here it returns nothing and
     * validates nothing.
     */
    public void setES_RB_nImageScale(int ES_RB_nImageScale) {
        this.ES_RB_nImageScale = ES_RB_nImageScale;
    }


    public int getES_RB_nInlineDistance() {
        return this.ES_RB_nInlineDistance;
    }

    public void setES_RB_nInlineDistance(int ES_RB_nInlineDistance) {
        this.ES_RB_nInlineDistance = ES_RB_nInlineDistance;
    }

    /**
     * Accessor names repeat the field names exactly, underscores and prefix included, so each
     * getter/setter pair maps one-to-one onto a single field.
     */
    public  double getES_RB_dCandidateUpRatio() {
        return this.ES_RB_dCandidateUpRatio;
    }

    public void setES_RB_dCandidateUpRatio(double ES_RB_dCandidateUpRatio) {
        this.ES_RB_dCandidateUpRatio = ES_RB_dCandidateUpRatio;
    }

    //ISO_nContrastPIS
    public int getISO_nContrastPIS() {
        return this.ISO_nContrastPIS;
    }

    /**
     * Accepts any int; the value is not compared with any other field.
     */
    public void setISO_nContrastPIS(int ISO_nContrastPIS) {
        this.ISO_nContrastPIS = ISO_nContrastPIS;
    }

    public double getES_RB_dCandidateDownRatio() {
        return this.ES_RB_dCandidateDownRatio;
    }

    public void setES_RB_dCandidateDownRatio(double ES_RB_dCandidateDownRatio) {
        this.ES_RB_dCandidateDownRatio = ES_RB_dCandidateDownRatio;
    }

    public double getES_RB_dInlineUpRatio() {
        return this.ES_RB_dInlineUpRatio;
    }

    public void setES_RB_dInlineUpRatio(double ES_RB_dInlineUpRatio) {
        this.ES_RB_dInlineUpRatio = ES_RB_dInlineUpRatio;
    }

    public double getES_RB_dInlineDownRatio() {
        return this.ES_RB_dInlineDownRatio;
    }

    public void setES_RB_dInlineDownRatio(double ES_RB_dInlineDownRatio) {
        this.ES_RB_dInlineDownRatio = ES_RB_dInlineDownRatio;
    }

    public int getES_nMethod() {
        return this.ES_nMethod;
    }

    /**
     * The three top-level method ints ES_nMethod, CD_nMethod and LS_nMethod each have their own
     * setter and never update one another.
     */
    public void setES_nMethod(int ES_nMethod) {
        this.ES_nMethod = ES_nMethod;
    }

    public int getCD_nMethod() {
        return this.CD_nMethod;
    }

    public void setCD_nMethod(int CD_nMethod) {
        this.CD_nMethod = CD_nMethod;
    }

    public int getLS_nMethod() {
        return this.LS_nMethod;
    }

    public void setLS_nMethod(int LS_nMethod) {
        this.LS_nMethod = LS_nMethod;
    }

    public int getCD_GS_nGammaRectify() {
        return this.CD_GS_nGammaRectify;
    }

    /**
     * Takes an int, so a caller holding a double must convert it before calling, and any fraction
     * is lost.
     */
    public void setCD_GS_nGammaRectify(int CD_GS_nGammaRectify) {
        this.CD_GS_nGammaRectify = CD_GS_nGammaRectify;
    }

    //ES_CG
    public double getES_CG_dPupilROIWidthRatio() {
        return this.ES_CG_dPupilROIWidthRatio;
    }

    /**
     * The ES_CG_ ratio setters take doubles and store them unchanged, including values above 1 or
     * below 0.
     */
    public void setES_CG_dPupilROIWidthRatio(double ES_CG_dPupilROIWidthRatio) {
        this.ES_CG_dPupilROIWidthRatio= ES_CG_dPupilROIWidthRatio;
    }

    public double getES_CG_dPupilROIHeightRatio() {
        return this.ES_CG_dPupilROIHeightRatio;
    }

    public void setES_CG_dPupilROIHeightRatio(double ES_CG_dPupilROIHeightRatio) {
        this.ES_CG_dPupilROIHeightRatio= ES_CG_dPupilROIHeightRatio;
    }

    public double getES_CG_dIrisROIWidthRatio() {
        return this.ES_CG_dIrisROIWidthRatio;
    }

    public void setES_CG_dIrisROIWidthRatio(double ES_CG_dIrisROIWidthRatio) {
        this.ES_CG_dIrisROIWidthRatio= ES_CG_dIrisROIWidthRatio;
    }

    public double getES_CG_dIrisROIHeightRatio() {
        return this.ES_CG_dIrisROIHeightRatio;
    }

    public void setES_CG_dIrisROIHeightRatio(double ES_CG_dIrisROIHeightRatio) {
        this.ES_CG_dIrisROIHeightRatio= ES_CG_dIrisROIHeightRatio;
    }

    public double getES_CG_dEdgeRemoveRangeRatio() {
        return this.ES_CG_dEdgeRemoveRangeRatio;
    }

    public void setES_CG_dEdgeRemoveRangeRatio(double ES_CG_dEdgeRemoveRangeRatio) {
        this.ES_CG_dEdgeRemoveRangeRatio= ES_CG_dEdgeRemoveRangeRatio;
    }

    public double getES_CG_dEdgeRemoveLenRatioUD() {
        return this.ES_CG_dEdgeRemoveLenRatioUD;
    }

    public void setES_CG_dEdgeRemoveLenRatioUD(double ES_CG_dEdgeRemoveLenRatioUD) {
        this.ES_CG_dEdgeRemoveLenRatioUD= ES_CG_dEdgeRemoveLenRatioUD;
    }

    public double getES_CG_dEdgeRemoveLenRatioD() {
        return this.ES_CG_dEdgeRemoveLenRatioD;
    }

    public void setES_CG_dEdgeRemoveLenRatioD(double ES_CG_dEdgeRemoveLenRatioD) {
        this.ES_CG_dEdgeRemoveLenRatioD= ES_CG_dEdgeRemoveLenRatioD;
    }

    public int getES_CG_nDilateRatio() {
        return this.ES_CG_nDilateRatio;
    }

    public void setES_CG_nDilateRatio(int ES_CG_nDilateRatio) {
        this.ES_CG_nDilateRatio= ES_CG_nDilateRatio;
    }

    public int getES_CG_nGrdientTh() {
        return this.ES_CG_nGrdientTh;
    }

    /**
     * The field name is spelled ES_CG_nGrdientTh, and its accessors use that same spelling.
     */
    public void setES_CG_nGrdientTh(int ES_CG_nGrdientTh) {
        this.ES_CG_nGrdientTh= ES_CG_nGrdientTh;
    }

    public int getES_CG_nUpDownEyelid() {
        return this.ES_CG_nUpDownEyelid;
    }

    public void setES_CG_nUpDownEyelid(int ES_CG_nUpDownEyelid) {
        this.ES_CG_nUpDownEyelid= ES_CG_nUpDownEyelid;
    }

    public int getES_CG_nMethod() {
        return this.ES_CG_nMethod;
    }

    public void setES_CG_nMethod(int ES_CG_nMethod) {
        this.ES_CG_nMethod= ES_CG_nMethod;
    }

    public double getPR_HM_dCircleMore() {
        return this.PR_HM_dCircleMore;
    }

    public void setPR_HM_dCircleMore(double PR_HM_dCircleMore) {
        this.PR_HM_dCircleMore= PR_HM_dCircleMore;
    }

    public double getPR_HM_dCirclePlus() {
        return this.PR_HM_dCirclePlus;
    }

    public void setPR_HM_dCirclePlus(double PR_HM_dCirclePlus) {
        this.PR_HM_dCirclePlus= PR_HM_dCirclePlus;
    }

    public double getPR_HM_dGuassB() {
        return this.PR_HM_dGuassB;
    }

    /**
     * The field name is spelled PR_HM_dGuassB, and its accessors, like PR_HM_dGuassC's, use that
     * same spelling.
     */
    public void setPR_HM_dGuassB(double PR_HM_dGuassB) {
        this.PR_HM_dGuassB= PR_HM_dGuassB;
    }

    public double getPR_HM_dGuassC() {
        return this.PR_HM_dGuassC;
    }

    public void setPR_HM_dGuassC(double PR_HM_dGuassC) {
        this.PR_HM_dGuassC= PR_HM_dGuassC;
    }

    public int getPR_HM_nIsolateSmallLen() {
        return this.PR_HM_nIsolateSmallLen;
    }

    /**
     * Setting the small length does not read or change PR_HM_nIsolateBigLen.
     */
    public void setPR_HM_nIsolateSmallLen(int PR_HM_nIsolateSmallLen) {
        this.PR_HM_nIsolateSmallLen= PR_HM_nIsolateSmallLen;
    }

    public int getPR_HM_nIsolateBigLen() {
        return this.PR_HM_nIsolateBigLen;
    }

    public void setPR_HM_nIsolateBigLen(int PR_HM_nIsolateBigLen) {
        this.PR_HM_nIsolateBigLen= PR_HM_nIsolateBigLen;
    }

    public int getPR_HM_nHistAllowGap() {
        return this.PR_HM_nHistAllowGap;
    }

    public void setPR_HM_nHistAllowGap(int PR_HM_nHistAllowGap) {
        this.PR_HM_nHistAllowGap= PR_HM_nHistAllowGap;
    }

    public int getPR_HM_nWhiteThreshold() {
        return this.PR_HM_nWhiteThreshold;
    }

    public void setPR_HM_nWhiteThreshold(int PR_HM_nWhiteThreshold) {
        this.PR_HM_nWhiteThreshold= PR_HM_nWhiteThreshold;
    }

    public int getPR_HM_nMFScale() {
        return this.PR_HM_nMFScale;
    }

    public void setPR_HM_nMFScale(int PR_HM_nMFScale) {
        this.PR_HM_nMFScale= PR_HM_nMFScale;
    }

    public int getPR_HM_nLastMFScale() {
        return this.PR_HM_nLastMFScale;
    }

    public void setPR_HM_nLastMFScale(int PR_HM_nLastMFScale) {
        this.PR_HM_nLastMFScale= PR_HM_nLastMFScale;
    }

    public int getPR_HM_nPupilRefineLen() {
        return this.PR_HM_nPupilRefineLen;
    }

    public void setPR_HM_nPupilRefineLen(int PR_HM_nPupilRefineLen) {
        this.PR_HM_nPupilRefineLen= PR_HM_nPupilRefineLen;
    }


    public double getCD_GS_dGaussianParam() {
        return this.CD_GS_dGaussianParam;
    }

    /**
     * The CD_GS_ double setters store the argument as is; NaN and infinities are kept.
     */
    public void setCD_GS_dGaussianParam(double CD_GS_dGaussianParam) {
        this.CD_GS_dGaussianParam= CD_GS_dGaussianParam;
    }

    public double getCD_GS_dPupilRadiusRatio() {
        return this.CD_GS_dPupilRadiusRatio;
    }

    public void setCD_GS_dPupilRadiusRatio(double CD_GS_dPupilRadiusRatio) {
        this.CD_GS_dPupilRadiusRatio= CD_GS_dPupilRadiusRatio;
    }

    public double getCD_GS_dIrisVerifyMatch() {
        return this.CD_GS_dIrisVerifyMatch;
    }

    public void setCD_GS_dIrisVerifyMatch(double CD_GS_dIrisVerifyMatch) {
        this.CD_GS_dIrisVerifyMatch= CD_GS_dIrisVerifyMatch;
    }

    public double getCD_GS_dMaxGradTH() {
        return this.CD_GS_dMaxGradTH;
    }

    /**
     * Paired with setCD_GS_dMinGradTH, but neither setter checks the other field.
     */
    public void setCD_GS_dMaxGradTH(double CD_GS_dMaxGradTH) {
        this.CD_GS_dMaxGradTH= CD_GS_dMaxGradTH;
    }

    public double getCD_GS_dMinGradTH() {
        return this.CD_GS_dMinGradTH;
    }

    public void setCD_GS_dMinGradTH(double CD_GS_dMinGradTH) {
        this.CD_GS_dMinGradTH= CD_GS_dMinGradTH;
    }

    public double getCD_GS_dPupilCheckRatio() {
        return this.CD_GS_dPupilCheckRatio;
    }

    public void setCD_GS_dPupilCheckRatio(double CD_GS_dPupilCheckRatio) {
        this.CD_GS_dPupilCheckRatio= CD_GS_dPupilCheckRatio;
    }

    public double getCD_GS_dIrisScanRatio() {
        return this.CD_GS_dIrisScanRatio;
    }

    public void setCD_GS_dIrisScanRatio(double CD_GS_dIrisScanRatio) {
        this.CD_GS_dIrisScanRatio= CD_GS_dIrisScanRatio;
    }

    public double getLS_HM_dHistWhiteRatio() {
        return this.LS_HM_dHistWhiteRatio;
    }

    /**
     * Independent of setLS_HM_dHistBlackRatio; the two ratios are never summed or compared here.
     */
    public void setLS_HM_dHistWhiteRatio(double LS_HM_dHistWhiteRatio) {
        this.LS_HM_dHistWhiteRatio= LS_HM_dHistWhiteRatio;
    }

    public double getLS_HM_dHistBlackRatio() {
        return this.LS_HM_dHistBlackRatio;
    }

    public void setLS_HM_dHistBlackRatio(double LS_HM_dHistBlackRatio) {
        this.LS_HM_dHistBlackRatio= LS_HM_dHistBlackRatio;
    }

    public int getLS_HM_nPixelUpAllowGap() {
        return this.LS_HM_nPixelUpAllowGap;
    }

    /**
     * Stores the upper gap only; the lower gap keeps its own value until
     * setLS_HM_nPixelDownAllowGap is called.
     */
    public void setLS_HM_nPixelUpAllowGap(int LS_HM_nPixelUpAllowGap) {
        this.LS_HM_nPixelUpAllowGap= LS_HM_nPixelUpAllowGap;
    }

    public int getLS_HM_nPixelDownAllowGap() {
        return this.LS_HM_nPixelDownAllowGap;
    }
    public void setLS_HM_nPixelDownAllowGap(int LS_HM_nPixelDownAllowGap) {
        this.LS_HM_nPixelDownAllowGap= LS_HM_nPixelDownAllowGap;
    }

}
