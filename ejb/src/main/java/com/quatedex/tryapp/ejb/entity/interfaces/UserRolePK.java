/*
 * Serializable two-part key of course ID and username: keys are equal only when both strings
 * match, and the hash comes from the two joined.
 */
package com.quatedex.tryapp.ejb.entity.interfaces;

import java.io.Serializable;

public class UserRolePK implements Serializable{
    public String courseID;
    public String username;
    
    public UserRolePK(){
    }
    
    public UserRolePK(String courseID, String username){
        this.courseID = courseID;
        this.username = username;
    }
    
    public String getCourseID(){
        return courseID;
    }
    
    public String getUsername(){
        return username;
    }
    
    public boolean equals(Object obj){
        if(obj instanceof UserRolePK){
            if((this.courseID.equals(((UserRolePK)obj).courseID))&&
                    (this.username.equals(((UserRolePK)obj).username)))
                return true;
            else
                return false;
        }else
            return false;
    }
    
    public int hashCode(){
        // Both fields must be non-null; ("AB","C") and ("A","BC") share this hash yet are unequal.
        return (this.courseID.concat(this.username)).hashCode();
    }
}
