/*
 * Serializable composite key of four strings (assignment, activity, course and username), fixed at
 * construction because there are no setters; equals and hashCode both use all four fields, so keys
 * behave consistently in hashed collections.
 */
package com.quatedex.tryapp.ejb.entity.interfaces;

import java.io.Serializable;

/**
 * Primary key
 */
public class SubmissionRosterPK implements Serializable {
    private String assignmentID;
    private String activityID;
    private String courseID;
    private String username;

    public SubmissionRosterPK(String assigID,String actID,String courseID,String user) {
        this.assignmentID=assigID;
        this.activityID=actID;
        this.courseID=courseID;
        this.username=user;
    }

        public String getActivityID() {
            return this.activityID;
        }

        public String getAssignmentID() {
            return this.assignmentID;
        }

        public String getCourseID(){
            return this.courseID;
        }

        public String getUsername() {
            return this.username;
        }

        /**
         * Returns true only for another SubmissionRosterPK whose four fields all match; fields are
         * expected to be non-null, since a null field in the other key throws
         * NullPointerException.
         */
        public boolean equals(Object obj) {
            boolean rtVal=false;
            if (obj instanceof SubmissionRosterPK) {
                SubmissionRosterPK other=(SubmissionRosterPK)obj;
                if ((other.activityID.equals(this.activityID)) &&
                    (other.assignmentID.equals(this.assignmentID)) &&
                    (other.courseID.equals(this.courseID)) &&
                    (other.username.equals(this.username))) {
                    rtVal=true;
                }
            }
            return rtVal;
        }
        /**
         * Hashes the four fields joined with no separator, so keys with activity "ab", assignment
         * "c" and with activity "a", assignment "bc" collide; equals still tells them apart, and
         * concat on a null field throws.
         */
        public int hashCode() {
            return (this.activityID.concat(this.assignmentID.concat(this.courseID.concat(this.username)))).hashCode();
        }

        public String toString() {
            StringBuffer buffer=new StringBuffer();
            buffer.append("ASSIGNMENT=").append(assignmentID);
            buffer.append(",ACTIVITY=").append(activityID);
            buffer.append(",CourseID=").append(courseID);
            buffer.append(",USERNAME=").append(username);
            return buffer.toString();
        }
    }
