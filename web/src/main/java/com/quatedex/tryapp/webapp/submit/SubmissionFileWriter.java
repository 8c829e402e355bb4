/*
 * Saves one uploaded file under tmpdir/tryapp/submissions/session/user/submission and returns the
 * path written. It first checks that the submission folder resolves inside the user's folder,
 * creates the folder if needed, then copies the upload stream in 8192-byte chunks. Each failure is
 * logged to standard error and raised as a TryException with the same generic message.
 */
package com.quatedex.tryapp.webapp.submit;

import com.quatedex.tryapp.common.exceptions.TryException;
import com.quatedex.tryapp.webapp.core.TryProperties;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.apache.struts.upload.FormFile;

public class SubmissionFileWriter {

	public String writeSubmissionFile(String strSessionID, String strUsername, SingleFileUploadBean singleFileUploadBean) throws TryException {
		String returnValue = null;
		boolean hadError = false;
		FormFile submissionFile = singleFileUploadBean.getSubmissionFile();
        
        String strTargetFolder = TryProperties.getSubmissionFileFolder() + File.separator + 
        						 strSessionID + File.separator + 
        						 strUsername + File.separator +
        						 singleFileUploadBean.getSubmissionID();
        File targetFolder = new File(strTargetFolder);
        File userFolder = new File(TryProperties.getSubmissionFileFolder() + File.separator + 
        						   strSessionID + File.separator + 
        						   strUsername);
        
        try {
        	// Canonical paths resolve .. segments, so a submission ID such as ../other fails here
        	// even though the joined string begins with the user folder.
        	if (!isWithinFolder(userFolder, targetFolder)) {
        		System.err.println(getClass().getName() + ": target folder outside of " + userFolder.getPath() + ": " + strTargetFolder);
        		throw new TryException("Could not upload file. Please try again.");
        	}
        } catch (IOException ie) {
        	System.err.println(getClass().getName() + ": IOException: could not resolve " + strTargetFolder);
        	ie.printStackTrace();
        	throw new TryException("Could not upload file. Please try again.");
        }
        
        // mkdirs also creates missing parents; if it returns false the upload stops before any
        // file is opened.
        if (!targetFolder.exists()) {
        	boolean targetFolderCreated = targetFolder.mkdirs();
        	if (!targetFolderCreated) {
        		System.err.println(getClass().getName() + ": could not create " + strTargetFolder);
        		throw new TryException("Could not upload file. Please try again.");
        	}
        }
        
        // keep only the last path component of the client-supplied name
        String strTargetFile = strTargetFolder + File.separator + new File(submissionFile.getFileName()).getName();
        ByteArrayOutputStream baos = null;
		OutputStream out = null;
		InputStream submissionFileStream = null;
		
		try {
			baos = new ByteArrayOutputStream();
			submissionFileStream = submissionFile.getInputStream();
			// FileOutputStream replaces any file of the same name already in this submission
			// folder.
			out = new FileOutputStream(strTargetFile);
			
			int bytesRead = 0;
			byte[] buffer = new byte[8192];
	        
	        while ((bytesRead = submissionFileStream.read(buffer, 0, 8192)) != -1) {
	            out.write(buffer, 0, bytesRead);
	        }
	        
	        // Set only after the whole copy, so a read or write error leaves it null and hadError
	        // decides the outcome.
	        returnValue = strTargetFile; 
		} catch (IOException ie) {
			System.err.println(getClass().getName() + ": IOException: error saving file");
			ie.printStackTrace();
			hadError = true;
		} finally {
			// The nested finally runs the input close even when closing the output throws; an
			// error from either close also fails the upload.
			try {
				try {
					if (out != null) {
						out.close();
					}
				} finally {
					if (submissionFileStream != null) {
						submissionFileStream.close();
					}
					baos.close();
			        // Frees the upload's temporary storage, also when closing the output failed. The
			        // FormFile cannot be read after this.
			        submissionFile.destroy();
				}
			} catch (IOException ie) {
				System.err.println(getClass().getName() + ": IOException: could not close one or more streams");
				ie.printStackTrace();
				hadError = true;
			}
		}
		
		// Thrown only after cleanup, so the upload's temporary storage is released before the
		// caller sees the failure.
		if (hadError) {
			throw new TryException("Could not upload file. Please try again.");
		}
		
        return(returnValue);
	}

	/**
	 * Compares canonical paths; the separator suffix keeps a sibling such as alice2 from counting
	 * as inside alice. Example: base /t/s/alice with candidate /t/s/alice/x gives true, and
	 * /t/s/alice2 gives false.
	 */
	private static boolean isWithinFolder(File baseFolder, File candidate) throws IOException {
		String strBase = baseFolder.getCanonicalPath();
		String strCandidate = candidate.getCanonicalPath();
		String strBasePrefix = strBase.endsWith(File.separator) ? strBase : strBase + File.separator;
		return(strCandidate.equals(strBase) || strCandidate.startsWith(strBasePrefix));
	}

}
