-- Sample data for the stand-in of the app's backend servers (stubs/server/server.py).
-- Used only to run the app here. Re-runnable: every table is dropped and created again.
-- Statements end with ';' at the end of a line (the server splits on that).

DROP TABLE IF EXISTS memberdetails;
CREATE TABLE memberdetails (
  mid INT PRIMARY KEY, familyid VARCHAR(20), mainmembermobileno VARCHAR(20), mobileno VARCHAR(20),
  firstname VARCHAR(50), middlename VARCHAR(50), grandfathername VARCHAR(50), lastname VARCHAR(50),
  mothername VARCHAR(50), password VARCHAR(50), relation VARCHAR(30), gender VARCHAR(10), dob DATE,
  native VARCHAR(50), currentplace VARCHAR(50), mosal VARCHAR(50), piyar VARCHAR(50), shakh VARCHAR(50),
  educationtype VARCHAR(50), educationcategory VARCHAR(50), education VARCHAR(50),
  occupation VARCHAR(100), occupationaddress VARCHAR(200), residentialaddress VARCHAR(200),
  email VARCHAR(100), maritalstatus VARCHAR(20), height VARCHAR(10), weight VARCHAR(10),
  bloodgroup VARCHAR(5), imagelink VARCHAR(200), ismainmember INT, matrimony INT, `rank` INT,
  showcontact VARCHAR(10), validate VARCHAR(10), timestamp DATETIME, updatedby VARCHAR(20)
) DEFAULT CHARSET=utf8mb4;

INSERT INTO memberdetails VALUES
(1,'F001','9825000001','9825000001','Ramesh','Kantilal','Jivabhai','Prajapati','Shantaben','','Self','Male','1965-03-12','Gozariya','Ahmedabad','Mehsana','','Chauhan','Graduate','Commerce','B.Com','Business','Naroda GIDC, Ahmedabad','12 Shanti Nagar, Ahmedabad','ramesh@example.com','Married','5.7','72','B+','',1,0,1,'1','1','2019-05-01 10:00:00',NULL),
(2,'F001','9825000001','9825000011','Geeta','Ramesh','Kantilal','Prajapati','Manguben','','Wife','Female','1968-08-20','Gozariya','Ahmedabad','Unjha','Unjha','Chauhan','Under Graduate','Arts','H.S.C.','Housewife','','12 Shanti Nagar, Ahmedabad','','Married','5.2','58','O+','',0,0,2,'0','1','2019-08-15 09:30:00','9825000001'),
(3,'F001','9825000001','9825000012','Amit','Ramesh','Kantilal','Prajapati','Geetaben','','Son','Male','1995-11-02','Gozariya','Pune','Mehsana','','Chauhan','Graduate','Engineering','B.E.','Software Engineer','Hinjewadi, Pune','Flat 4, Baner, Pune','amit@example.com','Unmarried','5.9','68','B+','',0,1,3,'1','1','2021-02-10 18:45:00','9825000001'),
(4,'F001','9825000001','','Nisha','Ramesh','Kantilal','Prajapati','Geetaben','','Daughter','Female','1998-06-25','Gozariya','Ahmedabad','Mehsana','','Chauhan','Post Graduate','Commerce','M.Com','Accountant','Ashram Road, Ahmedabad','12 Shanti Nagar, Ahmedabad','','Unmarried','5.3','52','A+','',0,1,4,'1','1','2023-04-01 12:00:00',NULL),
(5,'F002','9825000002','9825000002','Suresh','Bhikhabhai','Motibhai','Prajapati','Kashiben','','Self','Male','1962-01-15','Mehsana','Mehsana','Visnagar','','Parmar','Under Graduate','Arts','S.S.C.','Farmer','','Modhera Road, Mehsana','','Married','5.6','75','AB+','',1,0,1,'1','1','2019-07-01 08:00:00',NULL),
(6,'F002','9825000002','','Kokila','Suresh','Bhikhabhai','Prajapati','Ambaben','','Wife','Female','1966-09-09','Mehsana','Mehsana','Kadi','Kadi','Parmar','Under Graduate','Arts','S.S.C.','Housewife','','Modhera Road, Mehsana','','Married','5.1','60','O-','',0,0,2,'0','1','2020-01-20 11:11:00','9825000002'),
(7,'F002','9825000002','9825000022','Rahul','Suresh','Bhikhabhai','Prajapati','Kokilaben','','Son','Male','1990-04-30','Mehsana','Gandhinagar','Kadi','','Parmar','Post Graduate','Engineering','M.E.','Lecturer','Government College, Gandhinagar','Sector 21, Gandhinagar','rahul@example.com','Married','5.10','74','B-','',0,0,3,'1','1','2024-09-05 16:20:00','9825000022'),
(8,'F003','9825000003','9825000003','Mahesh','Laxmanbhai','Ramabhai','Prajapati','Jasiben','','Self','Male','1970-12-01','Unjha','Unjha','Sidhpur','','Solanki','Graduate','Science','B.Sc.','Shop Owner','Station Road, Unjha','Ganj Bazar, Unjha','','Married','5.5','70','A-','',1,0,1,'1','1','2022-03-03 10:10:00',NULL),
(9,'F003','9825000003','9825000033','Pooja','Mahesh','Laxmanbhai','Prajapati','Hansaben','','Daughter','Female','2000-02-14','Unjha','Vadodara','Sidhpur','','Solanki','Graduate','Medical','MBBS','Doctor','SSG Hospital, Vadodara','Alkapuri, Vadodara','pooja@example.com','Unmarried','5.4','50','B+','',0,1,2,'1','1','2025-06-18 14:00:00','9825000003'),
(10,'F004','9825000004','9825000004','Dinesh','Chhaganbhai','Naranbhai','Prajapati','Raniben','','Self','Male','1985-07-07','Gozariya','Surat','Unjha','','Chauhan','Graduate','Engineering','B.E.','Civil Engineer','Adajan, Surat','Vesu, Surat','dinesh@example.com','Unmarried','5.8','77','O+','',1,1,1,'1','1','2026-01-12 09:00:00',NULL);

DROP TABLE IF EXISTS contactus;
CREATE TABLE contactus (id INT PRIMARY KEY, content TEXT) DEFAULT CHARSET=utf8mb4;
INSERT INTO contactus VALUES
(1,'<h3>84 Prajapati Samaj</h3><p>Samaj Bhavan, Station Road, Unjha, Gujarat</p><p>Phone: 02767-000000<br>Email: info@samaj.example</p>');

DROP TABLE IF EXISTS news;
CREATE TABLE news (
  id INT PRIMARY KEY, title VARCHAR(200), content TEXT, category VARCHAR(30),
  expiry DATE, priority INT, timestamp DATE, imagelink VARCHAR(200)
) DEFAULT CHARSET=utf8mb4;
INSERT INTO news VALUES
(1,'Annual general meeting','<p>The annual general meeting is at the Samaj Bhavan, Unjha.</p>','News','2030-12-31',5,'2026-11-20','news1.jpg'),
(2,'Blood donation camp','<p>Blood donation camp on Sunday, 9 am to 1 pm.</p>','News',NULL,3,'2026-10-02',''),
(3,'Diwali Sneh Milan 2019','<p>Sneh Milan after Diwali.</p>','News','2019-11-30',9,'2019-10-15',''),
(4,'Drip irrigation subsidy','<p>Apply for the drip irrigation subsidy before March.</p>','Agriculture',NULL,2,'2026-09-01',''),
(5,'Cumin prices at Unjha APMC','<p>Cumin prices rose this week.</p>','Agriculture','2030-06-30',4,'2026-12-01','cumin.jpg'),
(6,'Pragati issue 12','<p>The new issue of Pragati is out.</p>','PragatiNews',NULL,1,'2026-08-15',''),
(7,'Accountant wanted','<p>A firm in Mehsana needs an accountant (B.Com).</p>','Job','2030-03-31',2,'2026-12-10',''),
(8,'Teacher vacancy','<p>Primary school in Gozariya needs a teacher.</p>','Job',NULL,1,'2026-11-05','');

DROP TABLE IF EXISTS homeimages;
CREATE TABLE homeimages (
  id INT PRIMARY KEY, title VARCHAR(200), imagelink VARCHAR(200), localimagename VARCHAR(100),
  type VARCHAR(10), redirectiondata VARCHAR(200)
) DEFAULT CHARSET=utf8mb4;
INSERT INTO homeimages VALUES
(1,'Samaj Bhavan','home1.jpg','home1.jpg','link','https://samaj.example'),
(2,'Call the president','home2.jpg','home2.jpg','call','9825000001'),
(3,'Rate the app','home3.jpg','home3.jpg','play','com.ixlato.samaj84');

DROP TABLE IF EXISTS feedback;
CREATE TABLE feedback (
  id INT AUTO_INCREMENT PRIMARY KEY, name VARCHAR(100), mobile VARCHAR(20), type VARCHAR(50),
  feedback TEXT, created DATETIME
) DEFAULT CHARSET=utf8mb4;

DROP TABLE IF EXISTS otp;
CREATE TABLE otp (mobile VARCHAR(20) PRIMARY KEY, code VARCHAR(10)) DEFAULT CHARSET=utf8mb4;
