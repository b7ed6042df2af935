/*
 * Pairs two count holders in one object: one for the total number of members and one for new
 * members. Each nested holder carries an id, an id type, a name and a count. Their fields have
 * total_ or new_ prefixes that match the JSON shape they bind to.
 */
package com.jw.iworker.module.member.model;

public class MembersTotalAndNew {

    /**
     * Nested object for the total member count and its identifying id and type.
     */
    private TotalTypeMember total_members;
    /**
     * Nested object for the new member count, with the same shape as the total holder.
     */
    private NewTypeMember new_members;

    public TotalTypeMember getTotal_members() {
        return total_members;
    }

    public void setTotal_members(TotalTypeMember total_members) {
        this.total_members = total_members;
    }

    public NewTypeMember getNew_members() {
        return new_members;
    }

    public void setNew_members(NewTypeMember new_members) {
        this.new_members = new_members;
    }

    /**
     * Static nested class, so it can be created and bound on its own without an outer instance.
     */
    public static class NewTypeMember{
        private long new_id;
        private long new_id_type;
        private String name;
        /**
         * The member count itself, which shares its name with the outer field that holds this
         * object.
         */
        private long new_members;

        public long getNew_id() {
            return new_id;
        }

        public void setNew_id(long new_id) {
            this.new_id = new_id;
        }

        public long getNew_id_type() {
            return new_id_type;
        }

        public void setNew_id_type(long new_id_type) {
            this.new_id_type = new_id_type;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public long getNew_members() {
            return new_members;
        }

        public void setNew_members(long new_members) {
            this.new_members = new_members;
        }
    }

    /**
     * Mirrors NewTypeMember field for field, with total_ in place of new_.
     */
    public static class TotalTypeMember{
        private long total_id;
        private long total_id_type;
        private String name;
        /**
         * The total count of members, a long, so counts beyond the int range still fit.
         */
        private long total_members;

        public long getTotal_id() {
            return total_id;
        }

        public void setTotal_id(long total_id) {
            this.total_id = total_id;
        }

        public long getTotal_id_type() {
            return total_id_type;
        }

        public void setTotal_id_type(long total_id_type) {
            this.total_id_type = total_id_type;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public long getTotal_members() {
            return total_members;
        }

        public void setTotal_members(long total_members) {
            this.total_members = total_members;
        }
    }

}
