/*
 * Serializable pairing of a structure string with an integer tag number. Its natural order is by
 * tag number alone, while equality also needs the structures to match ignoring case.
 */
package com.jw.iworker.commonModule.iWorkerTools.bean;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import java.io.Serializable;

public class TemplateLayoutTagModel implements Serializable,Comparable<TemplateLayoutTagModel>{

    private String structure; //结构模板

    private int tagNum; // 标记模板位数；

    public String getStructure() {
        return structure;
    }

    public void setStructure(String structure) {
        this.structure = structure;
    }

    public int getTagNum() {
        return tagNum;
    }

    public void setTagNum(int tagNum) {
        this.tagNum = tagNum;
    }

    /**
     * Ascending by tagNum: 2 sorts before 5 because 2 - 5 is negative.
     */
    @Override
    public int compareTo(@NonNull TemplateLayoutTagModel another) {
        return  this.tagNum - another.getTagNum();
    }

    /**
     * Equal when the tag numbers match and both structures are non-empty and equal ignoring case.
     * If either structure is empty, or o is not this type, it falls back to identity. hashCode
     * returning tagNum stays consistent because equal models always share tagNum.
     */
    @Override
    public boolean equals(Object o) {
        if (o == null || !(o instanceof TemplateLayoutTagModel)){
            return super.equals(o);
        }

        if (((TemplateLayoutTagModel) o).getTagNum() != this.getTagNum()){
            return false;
        }
        String structure = ((TemplateLayoutTagModel) o).getStructure();

        if (!TextUtils.isEmpty(this.getStructure()) && !TextUtils.isEmpty(structure)){
            return this.getStructure().equalsIgnoreCase(structure);
        }

        return super.equals(o);
    }

    @Override
    public int hashCode() {
        return tagNum;
    }
}
