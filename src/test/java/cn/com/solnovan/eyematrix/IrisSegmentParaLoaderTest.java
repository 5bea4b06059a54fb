/*
 * Checks that IrisSegmentParaLoader, given the Robolectric application as its context, reads the
 * shipped segmentation settings, spot-checking one integer and two double fields.
 */
package cn.com.solnovan.eyematrix;

import static org.junit.Assert.assertEquals;

import cn.com.solnovan.eyematrix.variable.IrisSegmentPara;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class IrisSegmentParaLoaderTest {

    @Test
    public void loadsTheShippedSettings() throws Exception {
        IrisSegmentPara para = new IrisSegmentParaLoader(RuntimeEnvironment.getApplication())
                .loadIrisSegmentPara();

        assertEquals(200, para.getPR_HM_nWhiteThreshold());
        // A delta of 0 asks for exact equality of the doubles.
        assertEquals(1.8, para.getCD_GS_dIrisScanRatio(), 0);
        assertEquals(1.5, para.getPR_HM_dGuassB(), 0);
    }
}
