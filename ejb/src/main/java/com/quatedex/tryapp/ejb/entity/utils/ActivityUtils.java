package com.quatedex.tryapp.ejb.entity.utils;

import com.quatedex.tryapp.ejb.entity.interfaces.ActivityKey;

import java.io.File;

public class ActivityUtils {

    public static final String ACTIVITY_DIR="activities";

    public ActivityUtils() {
    }

    public static String getPath(ActivityKey key) {

         // The assignment's folder ends in a separator, and so does the result.
         return AssignmentUtils.getPath(key.getAssociatedAssignment())+ACTIVITY_DIR+File.separatorChar+key.getActivityNumber()+File.separatorChar;
    }

}
