package com.quatedex.tryapp.sysinterface;

import com.quatedex.tryapp.common.AssignmentObj;
import com.quatedex.tryapp.common.ProcessMonitor;
import com.quatedex.tryapp.common.UserCredentials;

public class AssignmentWorker {
    private AssignmentWorker(){        
    }
    
    public synchronized static AssignmentWorker getInstance(){
        AssignmentWorker returnValue = new AssignmentWorker();
        return returnValue;
    }
    
    public void createAssignment(UserCredentials userCredentials, AssignmentObj assignment, ProcessMonitor processMonitor){
        
    }
    //end of method createAssignment()
    
    public void editAssignment(UserCredentials userCredentials, AssignmentObj assignment, ProcessMonitor processMonitor){
        
    }
    //end of method editAssignment()
    
    public void deleteAssignment(UserCredentials userCredentials, String assignmentID, ProcessMonitor processMonitor) {
        
    }
    //end of method deleteAssignment()

    public void referenceRemoved() {
        
    }
}
