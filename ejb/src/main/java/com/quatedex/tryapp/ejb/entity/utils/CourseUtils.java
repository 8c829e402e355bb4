package com.quatedex.tryapp.ejb.entity.utils;

import com.quatedex.tryapp.common.exceptions.ExceptionHandler;
import com.quatedex.tryapp.common.exceptions.TryException;
import com.quatedex.tryapp.ejb.entity.interfaces.CourseKey;
import com.quatedex.tryapp.support.TryFileSystem;

import javax.ejb.EJBException;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.Reader;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.StringTokenizer;

/**
 * Utility class for course entities.
 */
public final class CourseUtils {

        /**
     * Course DataObject serialization deliminator
     */
    public static final String DELIMINATOR=":";

        /**
         * Directory in the course which contains the section files.
         */
        public static final String SECTIONS="sections";

        /**
         * Returns the home directory of a course.
         * @param term The course's term
         * @param courseNum The course number
         * @param section The section, or null for the global course
         * @return The home directory of the course
         */
        public static String getPath(String term,String courseNum,String section) {
        String assignmentDir=null;
        try {
            assignmentDir=TryFileSystem.getAssignmentDirectory();
        }catch (TryException te) {
            // A failure is logged and passed on: there is no path without the directory.
            ExceptionHandler.logException(te,CourseUtils.class);
            throw new EJBException("Cannot find the assignment directory", te);
        }
        StringBuffer buffer=new StringBuffer(assignmentDir);
        // E.g. term F03, course CS101, section 2 gives <dir>/F03/CS101/sections/2/, and with no
        // section <dir>/F03/CS101/. The result always ends in a separator, which AssignmentUtils
        // relies on.
        buffer.append(File.separatorChar).append(term).append(File.separatorChar).append(courseNum).append(File.separatorChar);
        if (section!=null)
            buffer.append(SECTIONS).append(File.separatorChar).append(section).append(File.separatorChar);
        return buffer.toString();
    }

    /**
     * Primary key method used to find the home directory of an entity/bean. May be used by all related classes.
     * @param obj Assign the entity's primary key value to this field.
     * @return A String representing the bean's home directory.
     */
    public static String getPath(CourseKey obj) {
        return getPath(obj.getTerm(),obj.getCourseNum(),obj.getSection());
    }

    /**
     * Writes a course key as a human readable line of text.
     * @param key CourseKey to write.
     * @param courseFile Writer to write the course key to
     * @exception java.io.IOException
     */
    public static void serialize(CourseKey key,Writer courseFile) throws IOException {
        PrintWriter writer = new PrintWriter(courseFile);
        // Writes term:course or term:course:section on one line, e.g. F03:CS101:2. A null section
        // writes nothing, and unserialize reads that back as a two-part key. Fields must not
        // contain ':' or the line splits differently on reading.
        writer.print(key.getTerm());
        writer.print(DELIMINATOR);
        writer.print(key.getCourseNum());
        if (key.getSection()!=null) {
            writer.print(DELIMINATOR);
            writer.print(key.getSection());
        }
        writer.println();
        writer.flush();
    }

    /**
     * Reads in a course key from a human readable line of text.
     * @param courseFile Reader to read the course key from.
     * @return A CourseKey built from the line read.
     * @exception java.io.FileNotFoundException
     * @exception java.io.IOException
     */
    public static CourseKey unserialize(Reader courseFile) throws FileNotFoundException,IOException  {

        CourseKey key=null;
        BufferedReader reader=null;
        int counter=0;
        // Slot 0 holds the whole line and tokens fill slots 1 to 3. At most three tokens are used,
        // and any further tokens are dropped.
        String[] course=new String[4];
        StringTokenizer tokener=null;
        // Create the stream readers and buffer them.
        reader=new BufferedReader(courseFile);
        //read in the course
        course[counter]=reader.readLine();
        // Create the tokener to help us parse break up the line
        tokener=new StringTokenizer(course[counter],DELIMINATOR);
        while (tokener.hasMoreTokens()) {
            counter++;
            if (counter>=course.length)
                break;
            else
                course[counter]=tokener.nextToken();
        }
        // An empty slot 3 means no section was written, so a key without a section is built.
        if (course[course.length-1]==null)
                key=new CourseKey(course[1],course[2]);
        else
            key=new CourseKey(course[1],course[2],course[3]);
        return key;
    }

   /**
    * Lists every entry under the course's sections directory, plain files included. The list is
    * empty when either directory is missing or cannot be listed.
    */
   public static Collection getSectionsFromGlobal(File globalCourse) {
       List rtVal=new ArrayList();
       File[] sections=null;
       File swap=null;
       if ((globalCourse.exists()) && (globalCourse.isDirectory())) {
           swap=new File(globalCourse.getAbsolutePath()+File.separatorChar+SECTIONS+File.separatorChar);
           if ((swap.exists()) && (swap.isDirectory())) {
               sections=swap.listFiles();
           }
       }
       if (sections!=null)
           for (int i=0;i<sections.length;i++)
               rtVal.add(sections[i]);
       return rtVal;
   }
}
