/*
 * Moves a student's uploaded files into that submission's folder and then records the submission
 * through the Submission entity home, returning an identifier built from the created entity. The
 * home is looked up by init on create and on activation and kept in subHome for submit. Files are
 * moved before the record is created. If either step fails, any record already made is removed and
 * restoreFiles moves the files back before an EJBException is thrown.
 */
package com.quatedex.tryapp.ejb.session;

import com.quatedex.tryapp.common.SubmissionObj;
import com.quatedex.tryapp.common.exceptions.ExceptionHandler;
import com.quatedex.tryapp.common.exceptions.TryException;
import com.quatedex.tryapp.ejb.entity.interfaces.Submission;
import com.quatedex.tryapp.ejb.entity.interfaces.SubmissionHome;
import com.quatedex.tryapp.support.TryFileSystem;

import java.io.File;
import java.rmi.RemoteException;
import java.util.Iterator;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.RemoveException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;

/**
 * <code>SubmitBean</code> is a gateway that allows roots to submit assignments.
 * Specifically, the method <code>submit</code> serves this purpose.
 * 
 */
public class SubmitBean implements SessionBean {

	/**
	 * Set by init; submit needs it resolved before any call.
	 */
	private SubmissionHome subHome;

	public void setSessionContext(SessionContext ctx)
		throws EJBException, RemoteException {
	}

	public void ejbRemove() throws EJBException, RemoteException {
	}

	public void ejbActivate() throws EJBException, RemoteException {
		// Resolves the home again, as ejbCreate does, so submit has it after activation.
		init();
	}

	public void ejbPassivate() throws EJBException, RemoteException {
	}

	/**
	 * Submits files and information on a student's submission to the database.
	 * Also moves the assignments to the correct directory.
	 * @param submission SubmissionObj detailing files that have been submitted
	 * @return String Submission identifier.
	 */

	public String submit(SubmissionObj submission)
		throws RemoteException {
		Submission sub = null;
		String hashCode = null;

		try {
			String pathToFiles =
				TryFileSystem.getPathToStudentSubmission(submission);
			File directoryStructure = new File(pathToFiles);

			if (!directoryStructure.exists()) {
				directoryStructure.mkdirs();
			}

			for (Iterator iterator =
				submission.getSubmittedFiles().iterator();
				iterator.hasNext();
				) {
				File originalFile = new File((String) iterator.next());
				// pathToFiles ends in a separator, so the file keeps its own name inside the
				// submission folder.
				File newFile =
					new File(pathToFiles + originalFile.getName());
				TryFileSystem.copy(
					originalFile.getAbsolutePath(),
					newFile.getAbsolutePath());
				// Deleting the source turns the copy into a move. A failed copy throws
				// UncheckedIOException before this point, and both that and a failed delete reach
				// the generic catch below.
				boolean worked = originalFile.delete();
				if (!worked) {
					throw new TryException(
						"File copying failed. FILESRC = "
							+ originalFile.getAbsolutePath()
							+ "\nDESTFILE="
							+ newFile.getAbsolutePath());
				}
			}

			// The record is created only after every file has moved, so any earlier failure leaves
			// sub null and nothing to remove.
			sub = subHome.create(submission);

			hashCode = sub.getAssignmentID()
					+ sub.getSubmissionID()
					+ sub.getUsername()
					+ sub.getActivityID();
		} catch (CreateException ce) {
			ExceptionHandler.logException(ce, this);
			restoreFiles(submission);
			throw new EJBException("Could not record the submission", ce);
		} catch (Exception e) {
			try {
				// sub is non-null only when the failure came after create, while reading the
				// entity's four values.
				if (sub != null) {
					sub.remove();
				}
			} catch (RemoteException re) {
				System.out.println(re.getMessage());
			} catch (RemoveException re) {
				System.out.println(re.getMessage());
			}
			ExceptionHandler.logException(e, this);
			restoreFiles(submission);
			throw new EJBException("Could not submit the files", e);
		}
		return hashCode;
	}

	/**
	 * Moves the files of a failed submit back to where they were uploaded.
	 */
	private void restoreFiles(SubmissionObj submission) {
		// Rebuilds the same folder path submit used, so each moved file is found under the same
		// name.
		String pathToFiles = TryFileSystem.getPathToStudentSubmission(submission);
		for (Iterator iterator = submission.getSubmittedFiles().iterator(); iterator.hasNext();) {
			File originalFile = new File((String) iterator.next());
			File newFile = new File(pathToFiles + originalFile.getName());
			if (newFile.exists()) {
				// The original is restored only when it is gone, so a file whose delete failed
				// keeps its current content; the copy in the folder is removed either way.
				if (!originalFile.exists())
					TryFileSystem.copy(newFile.getAbsolutePath(), originalFile.getAbsolutePath());
				newFile.delete();
			}
		}
	}

	public void ejbCreate() throws CreateException {
		init();
	}

	
	private void init() {		
		try {
		InitialContext context = new InitialContext();
		Object ref = context.lookup("ejb/Submission");
		            subHome = (SubmissionHome)PortableRemoteObject.narrow(ref, SubmissionHome.class);
	            } catch (NamingException ne) {
		            ExceptionHandler.logException(ne, this);
		            throw new EJBException("Could not find the Submission home", ne);
	        }
	}
}
