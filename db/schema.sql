-- Tables of the JDBC entity beans (ejb/.../ejb/entity), with every column their SQL uses.
-- The server runs with lower_case_table_names=1: the beans name tables in mixed case.

CREATE TABLE IF NOT EXISTS user (
  Username VARCHAR(64) NOT NULL PRIMARY KEY,
  Password VARCHAR(128) NOT NULL
);

CREATE TABLE IF NOT EXISTS course (
  courseID   VARCHAR(64) NOT NULL PRIMARY KEY,
  courseNum  VARCHAR(64),
  sectionNum VARCHAR(64),
  quarterNum VARCHAR(64),
  name       VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS assignment (
  assignmentID INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  name         VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS activity (
  activityID   INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  assignmentID VARCHAR(64),
  name         VARCHAR(255),
  description  TEXT
);

-- One row per student and activity the student may submit to.
CREATE TABLE IF NOT EXISTS submissionroster (
  assignmentID VARCHAR(64) NOT NULL,
  activityID   VARCHAR(64) NOT NULL,
  courseID     VARCHAR(64) NOT NULL,
  username     VARCHAR(64) NOT NULL,
  startDate    VARCHAR(64),
  endDate      VARCHAR(64),
  lateEndDate  VARCHAR(64),
  PRIMARY KEY (assignmentID, activityID, courseID, username)
);

CREATE TABLE IF NOT EXISTS student (
  courseID VARCHAR(64) NOT NULL,
  username VARCHAR(64) NOT NULL,
  PRIMARY KEY (courseID, username)
);

CREATE TABLE IF NOT EXISTS instructor (
  courseID VARCHAR(64) NOT NULL,
  username VARCHAR(64) NOT NULL,
  PRIMARY KEY (courseID, username)
);

CREATE TABLE IF NOT EXISTS grader (
  courseID VARCHAR(64) NOT NULL,
  username VARCHAR(64) NOT NULL,
  PRIMARY KEY (courseID, username)
);

CREATE TABLE IF NOT EXISTS submission (
  submissionID INT NOT NULL,
  courseID     VARCHAR(64),
  username     VARCHAR(64) NOT NULL,
  activityID   VARCHAR(64) NOT NULL,
  assignmentID VARCHAR(64) NOT NULL,
  submitDate   DATETIME,
  grade        INT,
  PRIMARY KEY (submissionID, username, activityID, assignmentID)
);
