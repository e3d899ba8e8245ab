-- The database bundled with the app as the asset gozariya.sqlite (the build runs this file through sqlite3).
-- One table for each table DatabaseHelper reads, with the columns its queries name, in the order its readers
-- index them; the rows are a small sample. MainActivity's update brings newer member rows from the server.
PRAGMA user_version = 10;

CREATE TABLE memberdetails (mid INTEGER PRIMARY KEY, familyid TEXT, mainmembermobileno TEXT, mobileno TEXT,
  firstname TEXT, middlename TEXT, grandfathername TEXT, lastname TEXT, mothername TEXT, password TEXT,
  relation TEXT, gender TEXT, dob TEXT, native TEXT, currentplace TEXT, mosal TEXT, piyar TEXT, shakh TEXT,
  educationtype TEXT, educationcategory TEXT, education TEXT, occupation TEXT, occupationaddress TEXT,
  residentialaddress TEXT, email TEXT, maritalstatus TEXT, height TEXT, weight TEXT, bloodgroup TEXT,
  imagelink TEXT, ismainmember INTEGER, matrimony INTEGER, rank INTEGER, showcontact TEXT, validate TEXT);
INSERT INTO memberdetails VALUES
(1,'F001','9825000001','9825000001','Ramesh','Kantilal','Jivabhai','Prajapati','Shantaben','','Self','Male','1965-03-12','Gozariya','Ahmedabad','Mehsana','','Chauhan','Graduate','Commerce','B.Com','Business','Naroda GIDC, Ahmedabad','12 Shanti Nagar, Ahmedabad','ramesh@example.com','Married','5.7','72','B+','',1,0,1,'1','1'),
(2,'F001','9825000001','9825000011','Geeta','Ramesh','Kantilal','Prajapati','Manguben','','Wife','Female','1968-08-20','Gozariya','Ahmedabad','Unjha','Unjha','Chauhan','Under Graduate','Arts','H.S.C.','Housewife','','12 Shanti Nagar, Ahmedabad','','Married','5.2','58','O+','',0,0,2,'0','1'),
(3,'F001','9825000001','9825000012','Amit','Ramesh','Kantilal','Prajapati','Geetaben','','Son','Male','1995-11-02','Gozariya','Pune','Mehsana','','Chauhan','Graduate','Engineering','B.E.','Software Engineer','Hinjewadi, Pune','Flat 4, Baner, Pune','amit@example.com','Unmarried','5.9','68','B+','',0,1,3,'1','1'),
(5,'F002','9825000002','9825000002','Suresh','Bhikhabhai','Motibhai','Prajapati','Kashiben','','Self','Male','1962-01-15','Mehsana','Mehsana','Visnagar','','Parmar','Under Graduate','Arts','S.S.C.','Farmer','','Modhera Road, Mehsana','','Married','5.6','75','AB+','',1,0,1,'1','1'),
(6,'F002','9825000002','','Kokila','Suresh','Bhikhabhai','Prajapati','Ambaben','','Wife','Female','1966-09-09','Mehsana','Mehsana','Kadi','Kadi','Parmar','Under Graduate','Arts','S.S.C.','Housewife','','Modhera Road, Mehsana','','Married','5.1','60','O-','',0,0,2,'0','1'),
(7,'F002','9825000002','9825000022','Rahul','Suresh','Bhikhabhai','Prajapati','Kokilaben','','Son','Male','1990-04-30','Mehsana','Ahmedabad','Kadi','','Parmar','Graduate','Engineering','B.E.','Engineer','','Sector 21, Gandhinagar','rahul@example.com','Unmarried','5.10','74','B-','',0,1,3,'1','1'),
(8,'F003','9825000003','9825000003','Mahesh','Laxmanbhai','Ramabhai','Prajapati','Jasiben','','Self','Male','1970-12-01','Unjha','Unjha','Sidhpur','','Solanki','Graduate','Science','B.Sc.','Shop Owner','Station Road, Unjha','Ganj Bazar, Unjha','','Married','5.5','70','A-','',1,0,1,'1','1');

CREATE TABLE homeimages (id INTEGER PRIMARY KEY, title TEXT, imagelink TEXT, localimagename TEXT, type TEXT,
  redirectiondata TEXT);

-- read by queryByVillage*, queryByMobileNo* and getVillagesWithCount
CREATE TABLE mainmember (mainmembermobileno TEXT, firstname TEXT, middlename TEXT, relation TEXT, gender TEXT,
  dob TEXT, native TEXT, currentplace TEXT, shakh TEXT, mosal TEXT, piyar TEXT, mothername TEXT,
  grandfathername TEXT, education TEXT, occupation TEXT, occupationaddress TEXT, residentialaddress TEXT,
  email TEXT, maritalstatus TEXT, height TEXT, weight TEXT, bloodgroup TEXT, imagelink TEXT);
CREATE TABLE familymember (id INTEGER PRIMARY KEY, mainmembermobileno TEXT, mobileno TEXT, firstname TEXT,
  middlename TEXT, relation TEXT, gender TEXT, dob TEXT, native TEXT, currentplace TEXT, shakh TEXT, mosal TEXT,
  piyar TEXT, mothername TEXT, grandfathername TEXT, education TEXT, occupation TEXT, occupationaddress TEXT,
  residentialaddress TEXT, email TEXT, maritalstatus TEXT, height TEXT, weight TEXT, bloodgroup TEXT,
  imagelink TEXT);

CREATE TABLE committee (cid INTEGER PRIMARY KEY, designation TEXT, name TEXT, mobileno TEXT, native TEXT,
  committeename TEXT);
INSERT INTO committee VALUES (1,'President','Ramesh Prajapati','9825000001','Gozariya','Karobari');

-- BusinessDetailActivity reads columns 2 to 22 by index
CREATE TABLE business_directory (id INTEGER PRIMARY KEY, mobileno TEXT, password TEXT, fullname TEXT,
  iscompany INTEGER, companyname TEXT, product TEXT, address TEXT, area TEXT, servicearea TEXT, city TEXT,
  state TEXT, category TEXT, division TEXT, time TEXT, holiday TEXT, contactname1 TEXT, contactno1 TEXT,
  contactname2 TEXT, contactno2 TEXT, email TEXT, website TEXT, imagelink TEXT, business_category TEXT,
  business_subcategory TEXT, name TEXT);
INSERT INTO business_directory VALUES
(1,'9825000001','','Ramesh Prajapati',1,'Shree Tiles','Roof and floor tiles','Naroda GIDC','Naroda','Ahmedabad district','Ahmedabad','Gujarat','Manufacturing','Tiles','9 am - 7 pm','Sunday','Ramesh','9825000001','Amit','9825000012','tiles@example.com','tiles.example','tiles.jpg','Manufacturing','Tiles','Ramesh Prajapati'),
(2,'9825000003','','Mahesh Prajapati',0,'Mahesh Kirana','Groceries','Ganj Bazar','Station Road','Unjha','Unjha','Gujarat','Shop','Grocery','8 am - 9 pm','None','Mahesh','9825000003',NULL,NULL,NULL,NULL,'','Shop','Grocery','Mahesh Prajapati');

CREATE TABLE village (id INTEGER PRIMARY KEY, name TEXT, description TEXT, imagelink TEXT, member1 TEXT,
  member2 TEXT);
INSERT INTO village VALUES
(1,'Gozariya','<p>Gozariya is a village in Mehsana district.</p>','gozariya.jpg','Ramesh Prajapati','Dinesh Prajapati'),
(2,'Unjha','<p>Unjha is known for its spice market.</p>','unjha.jpg','Mahesh Prajapati','');

CREATE TABLE agriculture (id INTEGER PRIMARY KEY, agrititle TEXT, agridisciption TEXT);

CREATE TABLE news (id INTEGER PRIMARY KEY, title TEXT, content TEXT, category TEXT, expiry TEXT, priority TEXT,
  timestamp TEXT, imagelink TEXT);

CREATE TABLE contactus (content TEXT);
CREATE TABLE aboutus (id INTEGER PRIMARY KEY, content TEXT, content2 TEXT);
INSERT INTO aboutus VALUES
(1,'<h3>About the Samaj</h3><p>The 84 Prajapati Samaj brings together families from 84 villages.</p>','<h3>Committee</h3><p>President: Ramesh Prajapati</p>'),
(2,'<h3>Activities</h3><p>Education help, samuh lagna and health camps.</p>',NULL),
(3,'<h3>Office bearers to date</h3><p>Past presidents, secretaries and treasurers.</p>',NULL),
(4,'<h3>Brave soldiers</h3><p>Members who served in the armed forces.</p>',NULL),
(5,'<h3>Present executive</h3><p>President, secretary and treasurer.</p>',NULL),
(6,'<h3>Kuldevi Brahmani Mataji</h3><p>The family goddess and her temple.</p>',NULL),
(7,'<h3>Ancient history</h3><p>The story of the Prajapati community.</p>',NULL),
(8,'<h3>Saints and holy places</h3><p>Saints of the community and their dhams.</p>',NULL),
(9,'<h3>Contribution to the constitution</h3><p>Members who helped write the samaj constitution.</p>',NULL);
CREATE TABLE lagnasamiti (content TEXT);
INSERT INTO lagnasamiti VALUES ('<h3>Samuh Lagna</h3><p>The mass wedding is held every year in Vaishakh.</p>');
CREATE TABLE creditsocietysamiti (content TEXT);
INSERT INTO creditsocietysamiti VALUES ('<h3>Credit Society</h3><p>Savings and loans for members.</p>');
CREATE TABLE mahilasamiti (content TEXT);

CREATE TABLE linkcategory (id INTEGER PRIMARY KEY, category TEXT);
INSERT INTO linkcategory VALUES (1,'Government'),(2,'Education');
CREATE TABLE linksubcategory (id INTEGER PRIMARY KEY, subcategory TEXT, category TEXT);
INSERT INTO linksubcategory VALUES (1,'Certificates','Government'),(2,'Results','Education');
CREATE TABLE link (id INTEGER PRIMARY KEY, linkname TEXT, linkurl TEXT, linktype TEXT, category TEXT,
  subcategory TEXT);
INSERT INTO link VALUES
(1,'Digital Gujarat','https://www.digitalgujarat.gov.in','Website','Government','Certificates'),
(2,'GSEB results','https://www.gseb.org','Website','Education','Results');
