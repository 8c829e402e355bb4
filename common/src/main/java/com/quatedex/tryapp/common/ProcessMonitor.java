package com.quatedex.tryapp.common;

import java.util.LinkedList;
import java.util.List;

/**
 * This class allows the caller to know what it needs to know about a
 * particular monitored process, i.e. did the process finish or fail?
 * And if not, what is the last known status?
 */


public class ProcessMonitor
{
	/**
	 * Constructor for the ProcessMonitor class.
	 *
	 * @param monitorID The ID of the monitor.
	 */
	public ProcessMonitor(String monitorID)
	{
		strMonitorID = monitorID;
		processUpdates = new LinkedList();
		processFinishedSuccessfully = false;
		processFailed = false;
	}


	/**
	 * @return The ID of the monitor.
	 */
	public String getMonitorID()
	{
		return(strMonitorID);
	}


	/**
	 * Updates the status of the process associated to the monitor.
	 *
	 * @param processUpdate The status update from the process.
	 */
	public void updateStatus(ProcessUpdate processUpdate)
	{
		// Every update becomes the latest status and is also appended to the history. After the
		// first update, getLatestStatus() is therefore the last entry of getAllUpdates().
		this.latestStatus = processUpdate;
		processUpdates.add(processUpdate);
	}


	/**
	 * @return The latest status of the monitored process.
	 */
	public ProcessUpdate getLatestStatus()
	{
		// Null until the first update is recorded.
		return(latestStatus);
	}


	/**
	 * @return The list of all updates associated to this process.
	 */
	public List getAllUpdates()
	{
		// Returns the stored list itself, so changes made through it alter the recorded history.
		return(processUpdates);
	}


	/**
	 * @return TRUE if the process has completed successfully; FALSE otherwise.
	 */
	public boolean hasFinishedSuccessfully()
	{
		return(processFinishedSuccessfully);
	}


	/**
	 * Updates the process status to 'finished successfully' and also records the process's
	 * final update.
	 *
	 * @param processUpdate The process's final status update.
	 */
	public void finished(ProcessUpdate processUpdate)
	{
		// The final update is recorded like any other before the flag is raised, so it becomes
		// both the latest status and the last history entry.
		updateStatus(processUpdate);
		processFinishedSuccessfully = true;
	}


	/**
	 * @return TRUE if the process has failed; FALSE otherwise.
	 */
	public boolean hasFailed()
	{
		return(processFailed);
	}


	/**
	 * Updates the process status to 'failed' and also records the process's
	 * final update.
	 *
	 * @param processUpdate The process's final status update.
	 */
	public void failed(ProcessUpdate processUpdate)
	{
		updateStatus(processUpdate);
		// The two flags are independent and never reset. Calling both finished() and failed()
		// leaves both true.
		processFailed = true;
	}


	/**
	 * Performs the equal test against the monitor ID.
	 *
	 * @param obj The object that is passed to be checked against another.
	 * @return A boolean value indicating whether two objects are equal.
	 */
	public boolean equals(Object obj)
	{
		// Equality depends only on the monitor ID, not on updates or flags. The compared monitor's
		// ID must not be null, or a NullPointerException is thrown.
		boolean returnValue = false;

		if (obj instanceof ProcessMonitor)
		{
			ProcessMonitor processMonitor = (ProcessMonitor) obj;

			if (processMonitor.getMonitorID().equals(this.getMonitorID()))
			{
				returnValue = true;
			}
		}

		return(returnValue);
	}


	/**
	 * Hashes the monitor ID, so equal monitors hash alike.
	 *
	 * @return A hash code for this object.
	 */
	public int hashCode()
	{
		return(String.valueOf(this.getMonitorID()).hashCode());
	}


	/**
	 * Stores the monitor ID of the process being monitored.
	 */
	private String strMonitorID;

	/**
	 * Stores the last known status of the process being monitored.
	 */
	private ProcessUpdate latestStatus;

	/**
	 * Stores a list of all the status updates for the process being monitored.
	 */
	private LinkedList processUpdates;

	/**
	 * Marker for recording whether the process being monitored has finished sucessfully.
	 */
	private boolean processFinishedSuccessfully;

	/**
	 * Marker for recording whether the process being monitored has failed.
	 */
	private boolean processFailed;
}
