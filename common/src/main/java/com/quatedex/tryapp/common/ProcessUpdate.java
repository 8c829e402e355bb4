package com.quatedex.tryapp.common;

import java.io.Serializable;

/**
 * A status update of a monitored process.
 */


public interface ProcessUpdate extends Serializable
{
	/**
	 * @return The status of the monitored process.
	 */
	public String getStatus();


	/**
	 * @return Some additional information associated to the status.
	 */
	public Serializable getAdditionalInfo();
}
