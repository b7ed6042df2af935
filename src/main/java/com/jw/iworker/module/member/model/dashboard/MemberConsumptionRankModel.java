/*
 * Serves only as a container for ConsumptionRankInfo. The outer class declares no members of its
 * own.
 */
package com.jw.iworker.module.member.model.dashboard;

import java.io.Serializable;

public class MemberConsumptionRankModel implements Serializable {



    /**
     * One ranked entry: an id and id_type, a name, a data value and a position. All fields are
     * plain properties, with 0 or null until they are set.
     */
    public static class ConsumptionRankInfo implements Serializable {

        private long id;
        private int id_type;
        private String name;
        private double data;
        /**
         * Stored as given. This class does not sort entries or renumber positions.
         */
        private int position;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public int getId_type() {
            return id_type;
        }

        public void setId_type(int id_type) {
            this.id_type = id_type;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public double getData() {
            return data;
        }

        public void setData(double data) {
            this.data = data;
        }

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }
    }
}
