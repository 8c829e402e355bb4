<%@ page contentType="text/html; charset=UTF-8" %>
<html>
<head><title>Assignment Submitter: log in</title></head>
<body>
<h1>Log in</h1>
<%@ include file="errors.jspf" %>
<form action="login.do" method="post">
  <p>Username: <input type="text" name="tryUsername"></p>
  <p>Password: <input type="password" name="tryPassword"></p>
  <p><input type="submit" value="Log in"></p>
</form>
</body>
</html>
