/*
 * Keeps each course as a folder whose path CourseUtils.getPath builds from term, course number and
 * an optional section. The course name is the first line of a COURSENAME.fire file inside that
 * folder. ejbCreate only fills the fields and refuses a path that already exists, and ejbStore
 * creates the folder and writes the name file. ejbLoad copies term, number and section from the
 * context's key and reads the name back, and ejbRemove deletes the folder. The finders walk the
 * assignment directory from TryFileSystem: term folders hold course folders, and a course folder
 * may hold a sections folder of section subfolders.
 */
package com.quatedex.tryapp.ejb.entity;

import com.quatedex.tryapp.common.exceptions.ExceptionHandler;
import com.quatedex.tryapp.common.exceptions.TryException;
import com.quatedex.tryapp.common.exceptions.TryIOException;
import com.quatedex.tryapp.ejb.entity.interfaces.CourseKey;
import com.quatedex.tryapp.ejb.entity.utils.CourseUtils;
import com.quatedex.tryapp.support.TryFileSystem;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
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
 *
 *  @ejb.interface
 *  extends="java.ejb.EJBLocalObject"
 *  local-class="com.quatedex.trayapp.ejb.entity.interfaces.CourseLocal"
 *  @ejb.bean
 *  name="CourseEJB"
 *  transaction-type="Container"
 *  type="CMP"
 *  primkey-field="term"
 *  view-type="local"
 *
 * @weblogic.bean
 *  cmp-version="1.x"
 *  ejb-name="CourseEJB"
 *  pool-enabled="True"
 *  pool-initial-beans-in-free-pool="1"
 *  pool-max-beans-in-free-pool="10"
 *  pool-max-beans-in-cache="10"
 * @weblogic.persistence
 *  type-identifier="WL_MSSQLSERVER7"
 *  type-version="6.1.0.0"
 *  type-storage="weblogic-cmp-rdbms-jar.xml"
 * @ejb.security-identity
 *  use-caller-identity="true"
  *
 * @ejb.transaction
 * type="Required"
 *
 * @ejb.finder
 * signature="java.util.Collection
 * findByPrimaryKey(com.quatedex.trayapp.ejb.entity.interfaces.CourseKey"
  */

public class CourseFSBean implements EntityBean
{
    private static CourseKey key;
    private static final String COURSENAME = "COURSENAME.fire";

    private EntityContext ctx;
    /**
     * These fields are the inputs of getPath, so every method that touches the file system sets
     * term, courseNumber and section before calling it.
     */
    private String courseNumber;
    private String section;
    private String term;
    private String name;


    /**
     * @ejb.interface-method view-type="local"
     * @ejb.transaction type="Required"
     */
    public void setEntityContext(EntityContext ctx) throws EJBException, RemoteException {
        this.ctx = ctx;
    }

    /**
     * @ejb.interface-method view-type="local"
     * @ejb.transaction type="Required"
     */
    public void unsetEntityContext() throws EJBException, RemoteException {
        this.ctx = null;
    }

    /**
     * @ejb.transaction type="Required"
     * @ejb.interface-method view-type="local"
     */
    public void ejbRemove() throws RemoveException, EJBException, RemoteException
    {
        // The folder to delete is built from the context's key rather than from the fields, so
        // removal does not depend on an earlier ejbLoad.
        CourseKey key = (CourseKey)ctx.getPrimaryKey();
        File root;

        root = new File(CourseUtils.getPath(key.getTerm(), key.getCourseNum(), key.getSection()));
        System.out.println(root.getAbsolutePath());
        // A path that is missing or is not a directory is left alone, and the remove returns
        // without error. A failure inside TryFileSystem.rmdir becomes a RemoveException carrying
        // its message.
        if (root.isDirectory())
        {
            try {
                TryFileSystem.rmdir(root);
            }
            catch (TryIOException tioe)
            {
                ExceptionHandler.logException(tioe, this);
                throw new RemoveException(tioe.getMessage());
            }
        }
    }

    /**
     * @ejb.interface-method view-type="local"
     * @ejb.transaction type="Required"
     */
    public void ejbActivate() throws EJBException, RemoteException {
    }

    /**
     * @ejb.interface-method view-type="local"
     * @ejb.transaction type="Required"
     */
    public void ejbPassivate() throws EJBException, RemoteException {
     }

    /**
     * @ejb.transaction type="Required"
     * @ejb.interface-method view-type="local"
     */
    public void ejbLoad() throws EJBException, RemoteException
    {
        CourseKey key = (CourseKey)ctx.getPrimaryKey();
        // The fields are copied from the key before getPath is called, because getPath builds the
        // folder path from them.
        this.term = key.getTerm();
        this.courseNumber = key.getCourseNum();
        this.section = key.getSection();
        String dir = this.getPath();
        File fileDir = new File(dir);

        // A missing folder means there is no such course. An existing folder without the name file
        // is reported as corrupted by the catch blocks below.
        if (!fileDir.exists())
            throw new EJBException("Course Does not Exist");

        File coursename = new File(dir + COURSENAME);
        try
        {
            BufferedReader reader = new BufferedReader(new FileReader(coursename));
            // Only the first line of the name file is used; an empty file yields a null name.
            this.name = reader.readLine();
            reader.close();
        }
        catch(FileNotFoundException fnfe)
        {
            throw new EJBException("Corrupted Course: " + dir, fnfe);
        }
        catch (IOException ioe)
        {
            throw new EJBException("Corrupted Course: " + dir, ioe);
        }
    }

    /**
     * @ejb.transaction type="Required"
     * @ejb.interface-method view-type="local"
     */
    public void ejbStore() throws EJBException, RemoteException
    {
        String path = this.getPath();
        File dir = new File(path);
        // mkdirs also creates any missing parent folders. If it reports failure, nothing is
        // written.
        if (!dir.exists())
            if(!dir.mkdirs()) throw new EJBException("Cannot Save to File System: " + path);

        File coursename = new File(path+COURSENAME);
        // An absent name file is created first, so a creation failure is reported apart from a
        // write failure. The FileWriter below then replaces any earlier content with the current
        // name.
        if (!coursename.exists())
        try
            {
                if (!coursename.createNewFile())
                    throw new IOException("Could not create File");
            }
            catch(IOException ioe)
            {
                throw new EJBException("Error while persisting Course", ioe);
            }
           try
           {
               FileWriter writer = new FileWriter(coursename);
               // No line separator is written, which matches ejbLoad reading the name back with a
               // single readLine.
               writer.write(this.name);
               writer.flush();
               writer.close();
           }
           catch(IOException ioe)
           {
               throw new EJBException("Could not Create FileName", ioe);
           }

    }

    /**
     * @ejb.transaction type="Required"
     * @ejb.create-method
     */
    public CourseKey ejbCreate(String term, String courseNumber, String name) throws CreateException {
        this.term = term;
		this.name = name;
        this.courseNumber = courseNumber;
        // A course created without a section has none, whatever this instance held before.
        this.section = null;
        // The existence check uses the path built with a null section, so a course whose folder
        // already exists under this term and number is refused.
        File file = new File(this.getPath());

        if (file.exists())
        {
            throw new CreateException("The Course you wish to create, already exists.");
        }

        // The two-argument CourseKey carries no section, matching the null section used for the
        // path.
        return new CourseKey(term,courseNumber);
    }

    /**
     * @ejb.transaction type="Required"
     * @ejb.create-method
     */
    public void ejbPostCreate(String term, String courseNumber, String name) throws CreateException { }


    /**
     * @ejb.transaction type="Required"
     * @ejb.create-method
     */
    public CourseKey ejbCreate(String term, String courseNumber, String name, String section) throws CreateException
    {
        this.term = term;
        this.courseNumber = courseNumber;
        this.name = name;
        this.section = section;
        // The existence check passes the section to CourseUtils.getPath. The returned key keeps
        // the same section, so ejbLoad later rebuilds the same path.
        File file = new File(this.getPath());

        if (file.exists())
        {
            throw new CreateException("The Course you wish to create, already exists.");
        }

        return new CourseKey(term, courseNumber, section);
    }

    /**
     * @ejb.transaction type="Required"
     * @ejb.create-method
     */
    public void ejbPostCreate(String term, String courseNumber, String name, String section) throws CreateException { }

    private String getPath()
    {
        return CourseUtils.getPath(this.term, this.courseNumber, this.section);
    }

    public String getCourseName()
    {
        return this.name;
    }

    public String getCourseNumber()
    {
        return this.courseNumber;
    }

    public String getTerm()
    {
        return this.term;
    }



    public String getSection()
    {
        return this.section;
    }

    public void setCourseName(String name)
    {
        this.name = name;
    }



    /**
     * @ejb.transaction type="Required"
     *  @ejb.interface-method view-type="local"
     */
    public CourseKey ejbFindByPrimaryKey(CourseKey key) throws FinderException
    {
        // The key is returned unchanged, without any file-system check. A course with no folder is
        // detected only when ejbLoad runs.
        return key;
    }

    /**
     * @ejb.transaction type="Required"
     * @ejb.interface-method view-type="local"
     */
    public Collection ejbFindByTerm(String term) throws FinderException
    {
        List lst = new ArrayList();
        String path = "";
        try
        {
            // The term folder path is the assignment directory string with the term name appended.
            // A missing folder is turned into a FinderException through the TryException catch.
            path = TryFileSystem.getAssignmentDirectory() + term;
            File coursesDir = new File(path);
            if (!coursesDir.exists())
                throw new TryException("Invalid Term");
            File[] courses = coursesDir.listFiles();
            for (int i =0; i < courses.length; i++)
            {
                if (courses[i].isDirectory())
                {
                    // Each course folder name is passed to ejbFindByCourseNumber, which scans
                    // every term; only the keys of this term are kept.
                    for (Object found : this.ejbFindByCourseNumber(courses[i].getName()))
                        if (term.equals(((CourseKey) found).getTerm()))
                            lst.add(found);
                }
            }
        }

        catch(TryException te)
        {
            ExceptionHandler.logException(te, this);
            throw new FinderException("Cannot find any Courses."+ te.getMessage());
        }
        // An existing term with no matching course keys still fails with FinderException instead
        // of returning an empty collection.
        if (lst.size() == 0 )
            throw new FinderException("Empty Term");
        return lst;
    }

    /**
     * @ejb.transaction type="Required"
     * @ejb.interface-method view-type="local"
     */
    public Collection ejbFindByCourseNumber (String courseNumber) throws FinderException
    {
        List lst = new ArrayList();
        try
        {
            // A TryException from getAssignmentDirectory is caught below and becomes a
            // FinderException.
            String path = TryFileSystem.getAssignmentDirectory();
            File file = new File(path);

            if (file.isDirectory())
            {
                File[] terms = file.listFiles();
                for (int i = 0; i< terms.length; i++)
                {
                    if (terms[i].isDirectory())
                    {
                        File[] courses = terms[i].listFiles();
                        for (int k =0 ; k < courses.length; k++)
                        {
                            // Any entry whose name equals the course number matches. Each match
                            // yields one key per section subfolder under sections, plus one key
                            // without a section. For example, term F1 with course 101 holding
                            // sections A and B gives (F1,101,A), (F1,101,B) and (F1,101).
                            if (courses[k].getName().equals(courseNumber))
                            {
                                File swap = new File(courses[k].getAbsolutePath() + File.separator
                                                     + "sections");
                                if ((swap.exists()) && (swap.isDirectory()))
                                {
                                    File[] sections = swap.listFiles();
                                    for (int l = 0; l < sections.length; l++)
                                    {
                                        if (sections[l].isDirectory())
                                        {
                                            lst.add(new CourseKey(terms[i].getName(), courses[k].getName(),
                                                                    sections[l].getName()));
                                        }
                                    }
                                }
                                lst.add(new CourseKey(terms[i].getName(), courses[k].getName()));
                                System.out.println("FOUND IT in one year");
                            }
                        }
                    }
                }
            }

        }
        catch(TryException te)
        {
            throw new FinderException("Could not find due to complications");
        }
        // No match in any term gives FinderException, so this finder never returns an empty
        // collection.
        if (lst.size() == 0 )
            throw new FinderException("The CourseNumber: " + courseNumber + " Dones not exist.");

        return lst;
    }

    /**
     * @ejb.value-object
     */
    public CourseKey getKey()
    {
        // The key includes the section, which is null for a course created through the
        // three-argument ejbCreate.
        return new CourseKey(this.term, this.courseNumber, this.section);
    }

}
