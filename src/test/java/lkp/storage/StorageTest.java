/*
 * Rules of the storage layer: how DBModel reads the SQL file and fills its parameters, and which
 * command keys DBAccessor refuses.
 */
package lkp.storage;

import static org.junit.Assert.*;

import lkp.base.BasicContext;
import lkp.base.LKPException;
import lkp.util.Direction;
import lkp.util.Environment;

import org.junit.Test;

public class StorageTest
{
	@Test
	public void modelReadsEntriesAndSubstitutesParameters()
	{
		Environment.getEnvironment().initialize(new BasicContext());
		DBModel model = DBModel.getModel();
		model.initialize(new BasicContext());
		model.putParam("${table}", "t");
		model.putParam("${column}", "a TEXT");
		// the first entry follows several comment lines and is written over two lines
		assertEquals("CREATE TABLE t ( a TEXT )", model.getSQL("CreateStatementTable"));
		assertEquals("DROP TABLE IF EXISTS t", model.getSQL("DropTable"));
		assertEquals("SELECT Subj, Prop, Obj FROM t WHERE Subj = ?", model.getSQL("SelectStatementS"));
		assertEquals("SELECT COUNT(*) FROM t", model.getSQL("GetRowCount"));
	}

	@Test
	public void accessorRefusesUnknownKeysBeforeSQL()
	{
		Environment.getEnvironment().initialize(new BasicContext());
		DBAccessor accessor = DBAccessor.getDBAccessor(DBModel.getModel(), DBExecutor.getDBExecutor());
		Direction direction = new Direction();
		direction.setKey("SEARCH_OBJECT");
		direction.addValue("bob");
		direction.addValue("alice");
		direction.addValue("tokyo");
		// SQL that ran would fail with a cause from the executor
		assertNull(assertThrows(LKPException.class, () -> accessor.deleteStatement(direction)).getCause());
		assertNull(assertThrows(LKPException.class, () -> accessor.updateStatement(direction)).getCause());
		assertNull(assertThrows(LKPException.class, () -> accessor.selectStatement(direction)).getCause());
	}
}
