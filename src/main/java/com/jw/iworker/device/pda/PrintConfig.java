package com.jw.iworker.device.pda;

/**
 * PDA 打印参数; 0 表示不设置该项
 */
public class PrintConfig {
    /** 字号 */
    public int textSize;
    /** 打印速度/浓度 (最大 10) */
    public int printSpeedDensity;
    public int leftPadding;
    public int rightPadding;
    /** 粗体 */
    public boolean setFakeBoldText;
    /** 打印完成后走纸 */
    public int printCompletedForword;
}
