/*
 * Serializable resource record: a name and id plus a list of occupying entries. The nested
 * OccupyBean holds one such entry with two ids, a title, a building name and start and end times.
 */
package com.jw.iworker.module.resourceManage.bean;

import java.io.Serializable;
import java.util.List;

public class ResourceDetailBean implements Serializable {

    private String name;
    private long id;
    /**
     * Raw List, so the compiler checks no element type and readers cast each element themselves;
     * for Java serialization every element must also be Serializable.
     */
    private List occupyBeanList;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public List getOccupyBeanList() {
        return occupyBeanList;
    }

    public void setOccupyBeanList(List occupyBeanList) {
        this.occupyBeanList = occupyBeanList;
    }

    /**
     * Static nested class, so serializing an OccupyBean does not pull in an enclosing
     * ResourceDetailBean.
     */
    public static class OccupyBean implements Serializable {

        private String dataId;
        private String objectKey;
        private String title;
        private String buildName;
        /**
         * Start and end are plain longs; their unit is not fixed here, and nothing checks that
         * endTime comes after startTime.
         */
        private long startTime;
        private long endTime;

        public String getDataId() {
            return dataId;
        }

        public void setDataId(String dataId) {
            this.dataId = dataId;
        }

        public String getObjectKey() {
            return objectKey;
        }

        public void setObjectKey(String objectKey) {
            this.objectKey = objectKey;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getBuildName() {
            return buildName;
        }

        public void setBuildName(String buildName) {
            this.buildName = buildName;
        }

        public long getStartTime() {
            return startTime;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public long getEndTime() {
            return endTime;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }
    }
}
