/*
 * Keeps an activity's state in a directory on disk, found through ActivityUtils.getPath from the
 * activity's key: its name, owning assignment, activity number, due dates, three lists of file
 * patterns and its tests. ejbLoad takes the number and owning assignment from the container's
 * primary key and then hands the bean itself and the directory to the reader from
 * SerializationManager. ejbStore does the reverse with the matching writer, then writes a key file
 * holding the activity number and the serialized assignment key. ejbCreate only resets the
 * in-memory state and returns a key; nothing reaches disk until ejbStore runs. getKey rebuilds the
 * key from owningAssignment and activityNumber, so create or load must set both before a store.
 */
package com.quatedex.tryapp.ejb.entity;

import com.quatedex.tryapp.common.TestObject;
import com.quatedex.tryapp.common.exceptions.ExceptionHandler;
import com.quatedex.tryapp.common.exceptions.TryIOException;
import com.quatedex.tryapp.ejb.entity.interfaces.ActivityKey;
import com.quatedex.tryapp.ejb.entity.interfaces.AssignmentKey;
import com.quatedex.tryapp.ejb.entity.utils.ActivityUtils;
import com.quatedex.tryapp.ejb.entity.utils.AssignmentUtils;
import com.quatedex.tryapp.ejb.entity.utils.SerializationManager;
import com.quatedex.tryapp.ejb.entity.utils.activity.ActivityBeanReader;
import com.quatedex.tryapp.ejb.entity.utils.activity.ActivityBeanWriter;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.rmi.RemoteException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.EntityBean;
import javax.ejb.EntityContext;
import javax.ejb.RemoveException;

/**
 * Entity bean for an activity, persisted to a directory on the file system.
 */
public class ActivityFSBean implements EntityBean {
    
    private static ActivityKey key;
    
    private static final String KEY_FILE = "actkey.fire";
    
    private static final String REQUIRED_FILES = "required.fire";
    
    private static final String OPTIONAL_FILES = "optional.fire";
    
    private static final String REJECTED_FILES = "rejected.fire";

    private static final String INPUT_DIR = "inputs_files" + File.pathSeparatorChar;

    private static final String SOLN_DIR = "solution_files" + File.pathSeparatorChar;
    
    private static final String DOWNLOAD_FILES = "download_files" + File.pathSeparatorChar;

    private static final String DEFAULT_DATE = "DEFAULT";

	private EntityContext ctx;
    
    private String name;
    
    private AssignmentKey owningAssignment;
    
    private String activityNumber;

    private Map dateMap = new HashMap();
    
    private String[] required;
    
    private String[] optional;
    
    private String[] rejected;
    
    private File[] solns;
    
    private File[] materials;
    
    private TestObject[] tests;

    
	public void setEntityContext(EntityContext ctx) throws EJBException, java.rmi.RemoteException {
        this.ctx = ctx;
	}
	
	public void unsetEntityContext() throws EJBException, java.rmi.RemoteException {
        this.ctx = null;
	}
	
	public void ejbRemove() throws RemoveException, EJBException, java.rmi.RemoteException {
	    return;
	}
	
	public void ejbActivate() throws EJBException, java.rmi.RemoteException {
	    return;
	}
	
	public void ejbPassivate() throws EJBException, java.rmi.RemoteException {
		return;
	}

	/**
	 * Reads this bean's state from the activity's directory.
	 */
	public void ejbLoad() throws EJBException, java.rmi.RemoteException {
        // The context must already have been set by setEntityContext. The number and owning
        // assignment come from the key, not from the directory.
        ActivityKey key = (ActivityKey)ctx.getPrimaryKey();
        File thisDir = new File (ActivityUtils.getPath(key));
        
        activityNumber = key.getActivityNumber();
        owningAssignment = key.getAssociatedAssignment();

        ActivityBeanReader reader = SerializationManager.getActivityBeanReader();

        // The reader receives this bean and the directory, so anything it sets replaces the
        // current in-memory state.
        reader.readActivityBean(this, thisDir);
        
	}
	
	
	/**
	 * Writes this bean's state and its key file to the activity's directory.
	 */
	public void ejbStore() throws EJBException, java.rmi.RemoteException {
        // The directory comes from getKey(), that is, the current owningAssignment and
        // activityNumber fields, and not from the context's primary key.
        File thisDir = new File(ActivityUtils.getPath(this.getKey()));
        File keyFile = new File(thisDir, KEY_FILE);
        
        ActivityBeanWriter bWriter = SerializationManager.getActivityBeanWriter();
        
        try {
            bWriter.write(this, thisDir);
            
            // The first line is the activity number, followed by whatever
            // AssignmentUtils.serialize writes for the assignment key. FileWriter replaces any
            // earlier contents of the file.
            PrintWriter writer = new PrintWriter(new FileWriter(keyFile));
            writer.println(this.getKey().getActivityNumber());
            AssignmentUtils.serialize(this.getKey().getAssociatedAssignment(), writer);
            writer.close();
        }
        catch (IOException ioe){
            // Both failure types are wrapped in EJBException, so the container sees a system
            // exception. IOException is printed, while TryIOException goes to ExceptionHandler.
            ioe.printStackTrace();
            throw new EJBException("Could not store Activity: " + thisDir, ioe);
        }
        catch (TryIOException ioe){
            ExceptionHandler.logException(ioe, this);
            throw new EJBException("Could not store Activity: " + thisDir, ioe);
        }
	}
	
    /**
     * @return Returns the name.
     */
    public String getName() {
        return name;
    }

    public void addRequiredFile(String filePattern) {
        required = append(required, filePattern);
    }

    public String[] getRequiredFiles() {
        return required;
    }

    public void addOptionalFile(String pattern) {
        optional = append(optional, pattern);
    }
    
    public String[] getOptionalFiles() {
        return optional;
    }

    public void addRejectedFile(String pattern) {
        rejected = append(rejected, pattern);
    }
    
    public String[] getRejectedFiles() {
        return rejected;
    }

    /**
     * Builds a new array one longer and leaves the old one untouched. For example, null plus
     * "*.java" gives ["*.java"], and ["a","b"] plus "c" gives ["a","b","c"]. A caller still
     * holding the old array keeps the old contents.
     */
    private static String[] append(String[] patterns, String pattern) {
        String[] rtVal = new String[patterns == null ? 1 : patterns.length + 1];
        if (patterns != null)
            System.arraycopy(patterns, 0, rtVal, 0, patterns.length);
        rtVal[rtVal.length - 1] = pattern;
        return rtVal;
    }

    public void addTest(Object object) {
        
    }

    public Object getTest(Object object) {
        return null;
    }   
    
    public void setDueDate(Date date) {
        // The date without a user goes in the same map as per-user dates, under the key "DEFAULT".
        dateMap.put(DEFAULT_DATE, date);
    }

    /**
     * Sets the date that this activity is due for the designated user
     * 
     * @param date
     * @param key
     */
    public void setDueDate(Date date, String key) {
        dateMap.put(key, date);
    }

    public Date getDueDate() {
        return (Date)dateMap.get(DEFAULT_DATE);
    }

    /**
     * Returns the due date for this user
     * 
     * @param key user id
     * 
     * @return Date object
     */
    public Date getDueDate(String key) {
        // Gives null when this key has no entry. It does not fall back to the default date.
        return (Date)dateMap.get(key);
    }


	
	/**
	 * Called when the home's create() is called.
	 */
	public ActivityKey ejbCreate(AssignmentKey owningAssignment, String activityNum, String name) throws CreateException {
        this.name = name;
        this.activityNumber = activityNum;
        this.owningAssignment = owningAssignment;
        // A new activity starts with no dates, patterns or tests, whatever this instance held.
        this.dateMap = new HashMap();
        // A chained assignment sets all three lists to null. append treats null as empty, so the
        // first add gives a one-element array.
        this.required = this.optional = this.rejected = null;
        this.tests = new TestObject[0];
        // The key is built from the same two values that getKey uses later.
        return new ActivityKey(owningAssignment, activityNum);
	}

	public void ejbPostCreate(AssignmentKey owningAssignment, String activityNum, String name) throws CreateException {
		
	}

    public void setTests(TestObject[] tests) {
        this.tests = tests;
        
    }

    public TestObject[] getTests() {
        return tests;
    }

    
    /**
     * Returns the given key unchanged; no directory or file is checked.
     */
    public ActivityKey ejbFindByPrimaryKey(ActivityKey primaryKey) {
        return primaryKey;
    }
    
    public ActivityKey getKey() {
        return new ActivityKey(this.owningAssignment, this.activityNumber);
    }

    public Map getDueDates() {
        // Returns the live map, so a caller's changes show up in later getDueDate calls.
        return dateMap;
    }

    public void setDueDates(Map dates) {
        // The map is replaced as given. A null map would make every later getDueDate or setDueDate
        // throw NullPointerException.
        this.dateMap = dates;
    }

    public void setRequiredFilePatterns(String[] filename) {
        // The array reference is stored as given. Later add calls build a new array, so the array
        // passed in is not changed by them.
        required = filename;
        
    }

    public void setOptionalFilePatterns(String[] filename) {
        optional = filename;
    }

    public void setRejectedFilePatterns(String[] filename) {
        rejected = filename;
    }
}
