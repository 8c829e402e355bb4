<%@ page contentType="text/html; charset=UTF-8" import="java.io.File,
  com.quatedex.tryapp.common.ActivityObj, com.quatedex.tryapp.common.SubmissionObj,
  com.quatedex.tryapp.sysinterface.DisplayWorker, com.quatedex.tryapp.webapp.sessions.TrySession,
  com.quatedex.tryapp.webapp.submit.SubmitJspBean" %>
<%
	TrySession trySession = (TrySession) session.getAttribute("TRY_SESSION_OBJ");
	SubmitJspBean info = (SubmitJspBean) request.getAttribute("INFO_BEAN");
	if (info == null) info = (SubmitJspBean) request.getAttribute("OLD_BEAN");
	if (trySession == null || info == null) {
		response.sendRedirect("home.jsp");
		return;
	}
	ActivityObj activity = new DisplayWorker().getStudentActivity(trySession.getUserCredentials(), info.getActivityID());
	String submissionID = trySession.getSubmissionIDForActivityID(info.getActivityID());
	SubmissionObj pending = trySession.getSubmissionObj(submissionID);
	String ids = "submissionID=" + url(submissionID) + "&amp;courseID=" + url(info.getCourseID())
		+ "&amp;assignmentID=" + url(info.getAssignmentID()) + "&amp;activityID=" + url(info.getActivityID());
	String hidden = "<input type=\"hidden\" name=\"submissionID\" value=\"" + html(submissionID) + "\">"
		+ "<input type=\"hidden\" name=\"courseID\" value=\"" + html(info.getCourseID()) + "\">"
		+ "<input type=\"hidden\" name=\"assignmentID\" value=\"" + html(info.getAssignmentID()) + "\">"
		+ "<input type=\"hidden\" name=\"activityID\" value=\"" + html(info.getActivityID()) + "\">";
%>
<html>
<head><title>Assignment Submitter: submit</title></head>
<body>
<% if (activity == null) { %>
<h1>Unknown activity</h1>
<% } else { %>
<h1><%= html(activity.getActivityName()) %></h1>
<p><%= html(activity.getActivityDesc()) %></p>
<% } %>
<%@ include file="errors.jspf" %>
<h2>Files</h2>
<ul>
<% for (int f = 0; pending != null && f < pending.getSubmittedFiles().size(); f++) {
	String name = new File((String) pending.getSubmittedFiles().get(f)).getName(); %>
  <li><%= html(name) %> <a href="singleFileRemove.do?<%= ids %>&amp;submissionFile=<%= url(name) %>">remove</a></li>
<% } %>
</ul>
<form action="singleFileUpload.do" method="post" enctype="multipart/form-data">
  <%= hidden %>
  <input type="file" name="submissionFile"> <input type="submit" value="Upload">
</form>
<form action="submitActivity.do" method="post">
  <%= hidden %>
  <input type="submit" value="Submit">
</form>
<p><a href="home.jsp">Home</a></p>
</body>
</html>
