package com.quatedex.tryapp.ejb.entity.utils;

import com.quatedex.tryapp.ejb.entity.interfaces.AssignmentKey;
import com.quatedex.tryapp.ejb.entity.interfaces.CourseKey;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.Reader;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Utility class for assignments.
 */
public final class AssignmentUtils {

    /**
     * The "assignments" directory inside a course directory.
     */
    public static final String ASSIGNMENT_FOLDER="assignments";

    /**
     * Returns a path to the assignment's home directory.
     * @param obj The key of the course the assignment belongs to
     * @param assigNum The assignment number
     * @return A path to the home directory for this assignment
     */
    private static String getPath(CourseKey obj,String assigNum) {
        // The course path already ends in a separator, so none is added before ASSIGNMENT_FOLDER.
        // E.g. .../F03/CS101/ with number 7 gives .../F03/CS101/assignments/7/.
        StringBuffer path=new StringBuffer(CourseUtils.getPath(obj));
        path.append(ASSIGNMENT_FOLDER).append(File.separatorChar);
        path.append(assigNum).append(File.separatorChar);
        // Every call prints the path to standard output.
        System.out.println(path.toString());
        return path.toString();
    }

    /**
     * Return a path to the assignment's home directory.
     * @param key The assignmentKey to the assignment
     * @return A path to the assignment
     */
    public static String getPath(AssignmentKey key) {
      return getPath(key.getAssociatedCourse(),key.getAssignmentNumber());
    }

    /**
     * Locates all assignments associated with the given home directory.
     * @param courseFolder The home directory for the course
     * @return A collection of AssignmentKey objects, if any found. Otherwise is empty
     * @exception FileNotFoundException
     * @exception IOException
     */
    public static Collection findByCourseFolder(File courseFolder) throws FileNotFoundException,IOException {
        List lst=new ArrayList();
        File assignmentDir=null;
        File[] assignments=null;
        // Lets work our way to the assignment home directory
        if ((courseFolder.exists()) && (courseFolder.isDirectory())) {
            assignmentDir=new File(courseFolder.getAbsolutePath()+File.separatorChar+ASSIGNMENT_FOLDER);
            // Make sure that the assignments home directory exists.
            if ((assignmentDir.exists()) && (assignmentDir.isDirectory())) {
                // If the assignments home directory was found, lets retrieve all its file objects.
                assignments=assignmentDir.listFiles();
                // Lets get them ready for use.
                for (int i=0;i<assignments.length;i++) {
                    if ((assignments[i].exists()) && (assignments[i].isDirectory())) {
                        // Each subdirectory becomes a key named after that directory, and plain
                        // files are skipped. The course part comes from the course.fire that
                        // AssignmentFSBean stores in each assignment folder, not from the path.
                        FileReader courseFile=new FileReader(new File(assignments[i],"course.fire"));
                        lst.add(new AssignmentKey(CourseUtils.unserialize(courseFile),assignments[i].getName()));
                        courseFile.close();
                    }
                }
                return (lst);
            }
        }
        // The list is empty when the course folder or its assignments directory is missing.
        return lst;
    }

    public static void serialize(AssignmentKey key,Writer writer) throws IOException {
        PrintWriter writer2=new PrintWriter(writer);
        // Format: the assignment number on one line, then the course line from
        // CourseUtils.serialize. unserialize must read the two lines in this order.
        writer2.println(key.getAssignmentNumber());
        writer2.flush();
        CourseUtils.serialize(key.getAssociatedCourse(),writer2);
    }

    public static AssignmentKey unserialize(Reader reader) throws IOException {
        BufferedReader reader2=new BufferedReader(reader);
        CourseKey crs=null;
        String name=null;

        name=reader2.readLine();
        // reader2 is passed rather than the raw reader because reader2 may already hold the course
        // line in its buffer.
        crs=CourseUtils.unserialize(reader2);
        return new AssignmentKey(crs,name);
    }
}
