# SQL texts for lkp.storage.DBModel: comment lines start with #, the first line after
# comments names an entry, and the lines up to the next comment are its SQL.
# ${table} and ${column} come from the createStatementTable settings; ? are bound values.
#
# recreate the statement table
CreateStatementTable
CREATE TABLE ${table}
( ${column} )
#
DropTable
DROP TABLE IF EXISTS ${table}
#
# values: subject, property, object, graph id
InsertStatement
INSERT INTO ${table} (Subj, Prop, Obj, GraphID) VALUES (?, ?, ?, ?)
#
DeleteStatementSPO
DELETE FROM ${table} WHERE Subj = ? AND Prop = ? AND Obj = ?
#
# updates: the first value is the new one, the others select the rows
UpdateStatementPSO
UPDATE ${table} SET Prop = ? WHERE Subj = ? AND Obj = ?
#
UpdateStatementSP
UPDATE ${table} SET Subj = ? WHERE Prop = ?
#
UpdateStatementOP
UPDATE ${table} SET Obj = ? WHERE Prop = ?
#
UpdateStatementS
UPDATE ${table} SET Subj = ? WHERE Subj = ?
#
UpdateStatementO
UPDATE ${table} SET Obj = ? WHERE Obj = ?
#
UpdateStatementP
UPDATE ${table} SET Prop = ? WHERE Prop = ?
#
SelectStatementSPO
SELECT Subj, Prop, Obj FROM ${table}
WHERE Subj = ? AND Prop = ? AND Obj = ?
#
SelectStatementS
SELECT Subj, Prop, Obj FROM ${table}
WHERE Subj = ?
#
SelectStatementP
SELECT Subj, Prop, Obj FROM ${table}
WHERE Prop = ?
#
GetMaxGraphID
SELECT MAX(GraphID) FROM ${table}
#
GetRowCount
SELECT COUNT(*) FROM ${table}
