<%@ page contentType="text/html; charset=UTF-8" import="com.quatedex.tryapp.common.ActivityObj, com.quatedex.tryapp.common.AssignmentObj,
  com.quatedex.tryapp.common.CourseObj, com.quatedex.tryapp.common.UserCredentials,
  com.quatedex.tryapp.common.exceptions.TryException, com.quatedex.tryapp.sysinterface.DisplayWorker,
  com.quatedex.tryapp.webapp.auth.WebAppUser, com.quatedex.tryapp.webapp.sessions.TrySession" %>
<%
	TrySession trySession = (TrySession) session.getAttribute("TRY_SESSION_OBJ");
	if (trySession == null || trySession.getCurrentUser().isGuest()) {
		response.sendRedirect("login.jsp");
		return;
	}
	WebAppUser user = trySession.getCurrentUser();
	UserCredentials creds = trySession.getUserCredentials();
	CourseObj[] courses = null;
	try {
		DisplayWorker worker = new DisplayWorker();
		if (user.isProfessor()) courses = worker.getInstructorPerspective(creds);
		else if (user.isGrader()) courses = worker.getGraderPerspective(creds);
		else courses = worker.getStudentPerspective(creds);
	} catch (TryException e) {
		courses = null;
	}
%>
<html>
<head><title>Assignment Submitter: home</title></head>
<body>
<h1>Courses of <%= html(user.getUsername()) %></h1>
<%@ include file="errors.jspf" %>
<% if (courses == null) { %>
<p>You are not enrolled in any course.</p>
<% } %>
<% for (int c = 0; courses != null && c < courses.length; c++) { CourseObj course = courses[c]; %>
<h2><%= html(course.getCourseName()) %> (<%= html(course.getCourseNumber()) %>)</h2>
<ul>
<% for (Object a : course.getAssignments()) { AssignmentObj assignment = (AssignmentObj) a; %>
  <li><%= html(assignment.getAssignmentName()) %>
    <ul>
<% for (Object v : assignment.getActivities()) { ActivityObj activity = (ActivityObj) v; %>
      <li><a href="submitJsp.do?courseID=<%= url(course.getCourseID()) %>&amp;assignmentID=<%= url(assignment.getAssignmentID()) %>&amp;activityID=<%= url(activity.getActivityID()) %>"><%= html(activity.getActivityName()) %></a></li>
<% } %>
    </ul>
  </li>
<% } %>
</ul>
<% } %>
</body>
</html>
