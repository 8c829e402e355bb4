package com.quatedex.tryapp.ejb.entity;

import com.quatedex.tryapp.common.exceptions.ExceptionHandler;
import com.quatedex.tryapp.common.exceptions.TryException;
import com.quatedex.tryapp.ejb.entity.interfaces.AssignmentKey;
import com.quatedex.tryapp.ejb.entity.interfaces.CourseKey;
import com.quatedex.tryapp.ejb.entity.utils.AssignmentUtils;
import com.quatedex.tryapp.ejb.entity.utils.CourseUtils;
import com.quatedex.tryapp.support.TryFileSystem;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.EntityBean;
import javax.ejb.EntityContext;
import javax.ejb.FinderException;
import javax.ejb.RemoveException;

/**
 * File System based bean implementation of assignments.
 * An assignment is a folder containing a file in
 * addition to other sub-folders.
 */
public class AssignmentFSBean implements EntityBean
{
    /**
     * The assignment folder holds the name and number in this file, one per line, and ejbLoad
     * reads them back in the same order.
     */
    public static final String DESCRIPTION_FILENAME = "description.fire";
    public static final String ACTIVITY_DIRECTORY = "activities";
    public static final String COURSE_FILENAME = "course.fire";

    private EntityContext ctx;
    private String name;
    private String assignmentNumber;
    private CourseKey course;
    private AssignmentKey key;

    /**
     * Sets the EntityContext when bean is first created
     */
    public void setEntityContext(EntityContext ctx) throws EJBException, RemoteException {
        this.ctx = ctx;
    }

    /**
     * Sets the EntityContext to null
     */
    public void unsetEntityContext() throws EJBException, RemoteException {
        this.ctx = null;
    }

    /**
      * Empty implementation
      */
    public void ejbRemove() throws RemoveException, EJBException, RemoteException { }

    /**
     * Empty implementation
     */
    public void ejbActivate() throws EJBException, RemoteException { }

    /**
     * Empty implementation
     */
    public void ejbPassivate() throws EJBException, RemoteException { }

    /**
     * Loads component from the file system
     */
    public void ejbLoad() throws EJBException, RemoteException
    {
        // The key comes from the container context rather than from the fields, because the fields
        // are empty until this load fills them.
        AssignmentKey key = (AssignmentKey)ctx.getPrimaryKey();
        String path = AssignmentUtils.getPath(key);
        File descriptionFile;
        File courseFile;
        // File names are appended to the path with no separator, so these files sit inside the
        // assignment folder only when the path ends in one.
        descriptionFile = new File(path + DESCRIPTION_FILENAME);
        courseFile = new File(path + COURSE_FILENAME);
        BufferedReader reader = null;

        try
        {
            reader = new BufferedReader(new InputStreamReader (new FileInputStream(descriptionFile)));
            // The first line is the name and the second is the assignment number. A missing line
            // gives null for that field.
            name = reader.readLine();
            assignmentNumber = reader.readLine();
            reader.close();
            // The course key is kept in its own file and parsed by CourseUtils. It is not part of
            // the description file.
            reader = new BufferedReader(new FileReader(courseFile));
            course = CourseUtils.unserialize(reader);
        }
        catch (FileNotFoundException fnfe)
        {
            ExceptionHandler.logException(fnfe, this);
            throw new EJBException("Corrupted Assignment: " + path, fnfe);
        }
        catch (IOException ioe)
        {
            ExceptionHandler.logException(ioe, this);
            throw new EJBException("Corrupted Assignment: " + path, ioe);
        }
        finally
        {
            try
            {
                if (reader != null)
                    reader.close();
            }
            catch (IOException ioe)
            {
                ExceptionHandler.logException(ioe, this);
            }
        }

    }

    /**
     * Stores Assignment in the File System
     */
    public void ejbStore() throws EJBException, RemoteException
    {
        // The folder is derived from the current course and assignment number fields, so changing
        // either field moves where the data is written.
        File thisDir = new File(getPath());
        thisDir.mkdirs();

        File descriptionFile = new File(getPath() + DESCRIPTION_FILENAME);
        File courseFile = new File(getPath() + COURSE_FILENAME);
        File activities = new File(getPath() + ACTIVITY_DIRECTORY);

        try
        {
            PrintWriter writer = null;
            // The parent only fails to exist when mkdirs could not create the folder, and that
            // case is reported as an invalid course.
            if (!descriptionFile.getParentFile().exists())
                throw new EJBException("Invalid Course.");
            writer = new PrintWriter(new FileOutputStream(descriptionFile));
            writer.println(name);
            writer.println(assignmentNumber);
            writer.flush();
            writer.close();
            FileWriter courseWriter = new FileWriter(courseFile);
            CourseUtils.serialize(course, courseWriter);
            courseWriter.close();
            // An existing activities folder and its contents are left untouched.
            if (!activities.exists())
                activities.mkdir();
        }
        catch (IOException ioe)
        {
            // On a write failure the description file is removed, so a partly stored assignment
            // has no description file, and the failure is passed on.
            descriptionFile.delete();
            ExceptionHandler.logException(ioe, this);
            throw new EJBException("Could not store Assignment: " + getPath(), ioe);
        }
    }

    /**
     * Total path to the folder associated with this
     * Assignment
     */
    private String getPath()
    {
        // The key is rebuilt on every call from the fields, and the path is derived from that key.
        return AssignmentUtils.getPath(new AssignmentKey(course, assignmentNumber));
    }

    /**
     * Finds Assignment by its primary key i.e the folder
     * name.
     */
    public AssignmentKey ejbFindByPrimaryKey(AssignmentKey key)
                                 throws FinderException
    {
        // Only the folder's existence is checked. Its files are read later by ejbLoad.
        File directory = new File(AssignmentUtils.getPath(key));
        if (!directory.exists())
            throw new FinderException("Does not exist");
        return key;
    }

    /**
     * Traverses the folders of this course number in all Terms and
     * collects the Assignments and sections found in each of them
     *
     * @param courseNumber the course number
     * @return Collection of the entries found in the course folders
     */
    public Collection ejbFindByCourseNumber(String courseNumber) throws FinderException
    {
        List lst = new ArrayList();
        try{
            File root = new File(TryFileSystem.getAssignmentDirectory());
            File[] terms = null;
            File[] courses = null;
            File[] assigns = null;
            // The expected layout is assignment root, then one folder per term, then one folder
            // per course.
            terms = root.listFiles();

            for (int i =0; i < terms.length; i++)
            {
                if (terms[i].isDirectory())
                {
                    courses = terms[i].listFiles();
                    for (int k=0; k < courses.length; k++)
                    {
                        if (courses[k].isDirectory() && courses[k].getName().equals(courseNumber))
                        {
                            try
                            {
                                // Both assignment entries and section entries from each course
                                // folder go into the same list.
                                lst.addAll(AssignmentUtils.findByCourseFolder(courses[k]));
                                lst.addAll(CourseUtils.getSectionsFromGlobal(courses[k]));
                            }
                            catch (FileNotFoundException fnfe)
                            {
                                ExceptionHandler.logException(fnfe, this);
                            }
                            catch (IOException ioe)
                            {
                                ExceptionHandler.logException(ioe, this);
                            }

                        }
                    }
                }
            }

            return lst;
        }
        catch (TryException te)
        {
            ExceptionHandler.logException(te, this);
            // A failure to resolve the assignment root is logged and surfaced to the caller as a
            // FinderException.
            throw new FinderException("Cannot Find CourseNumber problem with Query");
        }
    }

    /**
     * Part of the Bean Interface
     */
    public AssignmentKey getKey()
    {
        return new AssignmentKey(course, assignmentNumber);
    }

    /**
     * Part of the Entity Interface
     */
    public String getAssignmentName()
    {
        return name;
    }

    /**
     * Part of the Entity Interface
     */
    public String getAssignmentNumber()
    {
        return assignmentNumber;
    }

    /**
     * Part of the Entity Interface
     */
    public CourseKey getAssociatedCourse()
    {
        return course;
    }

    /**
     * Creates the bean, associates it with the particular Course, and
     * assigns it an identifier and name
     */
    public AssignmentKey ejbCreate(CourseKey coursekey, String name, String ident)
                               throws CreateException  {
        // Only the fields are set here and nothing is written or checked on disk. The files first
        // appear when ejbStore runs.
        this.assignmentNumber = ident;
        this.name =  name;
        this.course = coursekey;
        return new AssignmentKey(coursekey, ident);
    }

    /**
     * Empty method
     */
    public void ejbPostCreate(CourseKey coursekey, String name, String ident) throws CreateException { }

} // class
