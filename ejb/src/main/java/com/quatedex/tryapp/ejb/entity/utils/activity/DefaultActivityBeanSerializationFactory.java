package com.quatedex.tryapp.ejb.entity.utils.activity;

import com.quatedex.tryapp.common.TestObject;
import com.quatedex.tryapp.common.exceptions.ExceptionHandler;
import com.quatedex.tryapp.common.exceptions.TryIOException;
import com.quatedex.tryapp.ejb.entity.ActivityFSBean;
import com.quatedex.tryapp.ejb.entity.utils.SerializationManager;
import com.quatedex.tryapp.ejb.entity.utils.TestObjectReader;
import com.quatedex.tryapp.ejb.entity.utils.TestObjectWriter;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

/**
 * One instance acts as factory, reader and writer; both getters return this same object, which
 * holds no state beyond constants.
 */
public class DefaultActivityBeanSerializationFactory implements ActivityBeanReader, ActivityBeanWriter, ActivityBeanSerializationFactory {
    /** this is hte demlimiter of the string format for reading in the dates */
	private static final String PAIR_DELIMITOR = ":";
	
	/**name of the file for the duedate fire */
    private static final String DUEDATE = "duedate.fire";
    
    /** name of file for the details fire */
    private static final String DESCRIPTION  = "activity.fire";
    
    /** name of the file for required files */
    private static final String REQUIRED = "requiredfiles.fire";
    
    /** name of file for optional files */
    private static final String OPTIONAL = "optionalfiles.fire";
    
    /** name of file for rejected files */
    private static final String REJECTED = "rejectedfiles.fire";

    /** name of directory where student material will be stored */
    private static final String STUDENT_MATERIAL_DIR = "materials";
    
    /** name of the file that stores activity owner */
    private static final String KEY_FILE = "assignmentOwner";
    
	/** name of the directory where the functional tests at the activity level are contained */
	private static final String TEST_FILES = "test_files" + File.separatorChar;
	
	public ActivityBeanReader getActivityBeanReader() {
	    return this;
	}
	
	public ActivityBeanWriter getActivityBeanWriter() {
	    return this;
	}
	
	/**
	 * Loads the ActivityFSBean from the directory dir, which is assumed to be the activity directory.
	 * This directory is assumed to contain the following:<br>
	 * 		<li> a file that describes the due dates of the activity
	 * 		<li> a file that describes the required files of the activity
	 * 		<li> a file that describes the optional files of the activity
	 * 		<li> a file that describes the rejected files of the activity
	 * 		<li> a tests directory with one entry for each test
	 * 
	 * 	@param bean to be loaded
	 * 	@param dir contains all the serialized data
	 */
	public void readActivityBean(ActivityFSBean bean, File dir) { 
	    Map due = null;
	    TestObject[] tests = null;
	    String[] required = null;
	    String[] optional = null;
	    String[] rejected = null;
	    
		// The reads run in this order under one catch: after a failure the values already read are
		// kept and the rest stay null.
		try {
			due = readDates(dir);
		    tests = readTests(dir);
            required = readString(new File(dir, REQUIRED));
            optional = readString(new File(dir, OPTIONAL));
            rejected = readString(new File(dir, REJECTED));
		} catch (TryIOException exc) {
		    ExceptionHandler.logException(exc, this);
		}
		
		// The setters run even after a logged failure, so the bean may receive null for any list
		// not read.
		bean.setDueDates(due);
		bean.setTests(tests);
		bean.setRejectedFilePatterns(rejected);
		bean.setRequiredFilePatterns(required);
		bean.setOptionalFilePatterns(optional);
	}
	
	
	/**
	 * Reads the passed-in file as a delimited list of strings delimited by end of line tokens
	 * 
	 * @param filename of the flat file with the data
	 * @return String[] 
	 * @throws TryIOException if there is a problem reading an objet from the file
	 */
	public String[] readString(File filename) throws TryIOException {
		List list = new ArrayList();
		String[] rtVal = null;
		String temp = null;
		
		// Each line becomes one entry without its line terminator; an empty file yields a
		// zero-length array and a missing file raises TryIOException.
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(filename)))) {
			while ((temp = reader.readLine())!= null) {
				list.add(temp);
			}
			
			rtVal = new String[list.size()];
			list.toArray(rtVal);
			
			return rtVal;
		} catch (IOException exc) {
		    throw new TryIOException("Could not read From String file, Req, opt,or rej", exc);
		}
	}
	
	/**
	 * Reads and reconstructs all tests for the directory passed in.
	 * 
	 * @param dir activity directory containing the tests directory
	 * @return TestObjects  objects contained in the tests directory
	 * @throws TryIOException if we can't reconstruct a the tests from file
	 */
	public TestObject[] readTests(File dir) throws TryIOException {
		File testsDir = new File(dir, TEST_FILES);
		// listFiles gives no order guarantee: sorted by index, test i reads back as tests[i], the
		// folder writeTests saves it to again.
		File[] tests = testsDir.listFiles();
		Arrays.sort(tests, Comparator.comparingInt(test -> Integer.parseInt(test.getName().substring(4))));
		TestObject [] rtVal = new TestObject[tests.length];
		TestObjectReader reader = SerializationManager.getTestObjectReader();
		for (int i = 0; i < rtVal.length;i++) {
			rtVal[i] = reader.readTestObject(tests[i]);
		}
		
		return rtVal;
	}
	
	/**
	* Reads in a file made up of the following naming convention:
	* <pre>
	*   milestoneID:time_in_milliseconds
	*   milestoneID:time_in_milliseconds
	*   milestoneID:time_in_milliseconds
	*	...
	*  </pre>
	*  The milestoneID can contain alphanumeric characters
	*  But nowhere in the string is allowed to contain the delimitor (:)
	*/
	private Map readDates(File dir) throws TryIOException {
		Map rtVal = new HashMap();
		File dateFile = new File(dir, DUEDATE);
		String line = null;
		try (BufferedReader dateReader = new BufferedReader(new InputStreamReader(new FileInputStream(dateFile)))) {
			StringTokenizer token = null;
			
			while ((line = dateReader.readLine()) != null) {
				token = new StringTokenizer(line, PAIR_DELIMITOR);
				// The first token is the key and the second is milliseconds since the epoch, e.g.
				// "m1:1000" maps m1 to a Date 1000 ms after the epoch. A repeated key keeps the
				// last line; a missing token or non-numeric time throws an unchecked exception,
				// not TryIOException.
				rtVal.put(token.nextToken(), new Date(Long.parseLong(token.nextToken())));
			} 
				
			return rtVal;
		} catch (IOException exc) {
		    throw new TryIOException("Could not read dates", exc);
		}
	}
	
	/**
	 * write that is consistant with Activity Beans.<p>
	 * File names:<br>
	 * 	<li>Test cases: test[index_of_tst] inside the tests directory
	 * 	<li>due dates: duedate.fire
	 * 	<li>rejected Files: rejectedfiles.fire
	 * 	<li>required Files: requiredfiles.fire
	 * 	<li>optional Files: optionalfiles.fire
	 * @param bean Activity bean to be serialized
	 * @param dir directory the details will be contained in
	 */
	public void write(ActivityFSBean bean, File dir) throws TryIOException  {
		try {
			File testDir = new File(dir, TEST_FILES);
			// mkdirs also creates dir itself, which must exist before the date and pattern files
			// are written into it.
			testDir.mkdirs();
	
			// Dates, then patterns, then tests; an IOException in an earlier step skips the later
			// ones.
			writeDates(bean, dir);
			writePatternList(bean, dir);
			writeTests(bean.getTests(), testDir);
		} catch (IOException exc) {
		    throw new TryIOException("Could not save Bean", exc);
		}
	}
	
	private void writeTests(TestObject[] tests, File testDir) {
		TestObjectWriter tstWriter = SerializationManager.getTestObjectWriter();
		File swap = null;
		// Test i is saved in its own directory, e.g. index 2 goes to test2; a failure saving one
		// test is logged and the rest are still written. Null tests (a failed read) write none.
		for (int i = 0; tests != null && i < tests.length; i++) {
			swap = new File(testDir, "test" + i);
			swap.mkdirs();
			try {
			    tests[i].saveTest(tstWriter, swap);
			} catch (TryIOException exc) {
			    ExceptionHandler.logException(exc, this);
			}
		}
	}
	
	private void writePatternList(ActivityFSBean bean, File dir) throws IOException {
		String[] required = bean.getRequiredFiles();
		String[] optional = bean.getOptionalFiles();
		String[] rejected = bean.getRejectedFiles();
		
		writeFlat(required, new File(dir, REQUIRED));
		writeFlat(optional, new File(dir, OPTIONAL));
		writeFlat(rejected, new File(dir, REJECTED));
	}
	
	private void writeFlat(String[] patterns, File output) throws IOException {
		// The file is created or emptied before the null check, so a null array leaves an empty
		// file, which readString returns as a zero-length array rather than null.
		PrintWriter writer = new PrintWriter(new FileWriter(output));
		if (patterns == null) {
			writer.close();
			return;
		}
		
		for (int i = 0; i < patterns.length; i++) {
			writer.println(patterns[i]);
		}
		writer.close();
	}
	
	private void writeDates(ActivityFSBean bean, File dir) throws IOException {
		File file = new File(dir, DUEDATE);
		PrintWriter writer = new PrintWriter(new FileWriter(file));
		String name = null;
		Date date = null;
		Map map = bean.getDueDates();
		
		// Keys must be Strings and values Dates; a name containing ':' is split by readDates and
		// cannot be read back intact.
		for (Iterator iter = map.keySet().iterator(); iter.hasNext();) {
				name = (String)iter.next();
				date = (Date)map.get(name);
			writer.print(name);
			writer.print(PAIR_DELIMITOR);
			writer.println(date.getTime());			
		}
		
		writer.flush();
		writer.close();
	}

}
