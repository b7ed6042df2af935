/*
 * Maps a ranking place to its medal image resource.
 */
package com.jw.iworker.util;

import com.jw.iworker.R;

public class BoardDashUtils {


    /**
     * 获取奖牌
     *
     * @param rankingNum 1  传递值为1 2 3 时  返回对应的奖牌
     */
    public static int getMedalMipmapResId(int rankingNum) {
        int medalMipmap = 0;
        // Only 1, 2 and 3 have medals; any other value returns 0, which callers must treat as no
        // image.
        switch (rankingNum) {
            case 1:
                medalMipmap = R.mipmap.erp_statistics_no1;
                break;
            case 2:
                medalMipmap = R.mipmap.erp_statistics_no2;
                break;
            case 3:
                medalMipmap = R.mipmap.erp_statistics_no3;
                break;
        }
        return medalMipmap;
    }

}
