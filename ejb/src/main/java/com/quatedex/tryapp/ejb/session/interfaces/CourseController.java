package com.quatedex.tryapp.ejb.session.interfaces;

import com.quatedex.tryapp.common.CourseObj;
import com.quatedex.tryapp.common.UserCredentials;

import java.rmi.RemoteException;
import java.util.List;

import javax.ejb.EJBObject;

public interface CourseController extends EJBObject {
    /**
     * Obtains a list of the Student's courses.
     * @return a List of the Student's courses.
     */
    public List getStudentCourses(UserCredentials uc) throws RemoteException;
                
    /**
     * Obtains a list of the Professor's courses.
     * @return a List of the Professor's courses.
     */
    public List getProfessorCourses(UserCredentials uc) throws RemoteException;
                    
    /**
     * Obtains a list of the Grader's courses.
     * @return a List of the Grader's courses.
     */
    public List getGraderCourses(UserCredentials uc) throws RemoteException;
    
    /**
     * Adds a Course and all associated assignments and activities to the system.
     * @param course a CourseObj that encapsulates the information regarding the 
     * Course's content.
     * @return a boolean indicating if the Course was added successfully.
     */
    public boolean addCourse(CourseObj course)  throws RemoteException;

}
