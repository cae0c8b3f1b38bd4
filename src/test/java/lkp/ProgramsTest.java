/*
 * Runs each program through its main against the database of lkp.properties and the sample files
 * under data/, and checks what it prints or leaves in the statement table.
 */
package lkp;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import lkp.base.BasicContext;
import lkp.util.Environment;

import org.junit.Test;

public class ProgramsTest
{
	/**
	 * The type URI keeps its spaces on both sides because rows() strips only the configured
	 * namespace, so a type statement reads as "alice" + TYPE + "Person".
	 */
	private static final String TYPE = " http://www.w3.org/1999/02/22-rdf-syntax-ns#type ";

	/*
	 * runs the program and returns its printed lines, leaving out the executor's SQL lines
	 */
	private List<String> run(Runnable program)
	{
		// The real stream is put back in finally, so a program that throws cannot leave later
		// tests printing into this buffer.
		PrintStream out = System.out;
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		// Autoflush is on so that everything the program printed is already in the buffer when it
		// is read.
		System.setOut(new PrintStream(buf, true));
		try{
			program.run();
		}finally{
			System.setOut(out);
		}
		List<String> lines = new ArrayList<String>();
		// Splitting on \R accepts any line break, and the split drops trailing empty strings.
		for(String line : buf.toString().split("\\R")){
			if(!line.startsWith("DBExecutor")) lines.add(line);
		}
		return lines;
	}

	/*
	 * returns the stored statements as "subject property object", without namespace
	 */
	private List<String> rows() throws Exception
	{
		Environment env = Environment.getEnvironment();
		// The environment must be initialized before its properties are read; the connection then
		// uses the same database settings as the programs.
		env.initialize(new BasicContext());
		String ns = env.getProperty("RDF", "NS");
		List<String> rows = new ArrayList<String>();
		try(Connection con = DriverManager.getConnection(env.getProperty("DB", "URL"),
				env.getProperty("DB", "USER"), env.getProperty("DB", "PASSWD"))){
			// The rows come back in no set order, so the tests check them only with contains and
			// size.
			ResultSet rs = con.createStatement().executeQuery("SELECT Subj, Prop, Obj FROM statement");
			while(rs.next()){
				// values are compared as stored, so a quote around one would show
				rows.add((rs.getString(1) + " " + rs.getString(2) + " " + rs.getString(3)).replace(ns, ""));
			}
		}
		return rows;
	}

	/**
	 * Fills the statement table through the store program and discards its output.
	 */
	private void store()
	{
		run(() -> LKPCSVStoreApp.main(new String[0]));
	}

	@Test
	public void mainPrintsVersion()
	{
		// The whole output must be the version line alone.
		assertEquals(List.of("LKP version : 1.0"), run(() -> {
			try{
				LKPMain.main(new String[0]);
			}catch(Exception e){
				// LKPMain.main declares a checked exception, which a Runnable cannot throw, so it
				// is wrapped.
				throw new RuntimeException(e);
			}
		}));
	}

	@Test
	public void storeAppStoresTypedRecordsAndLinks() throws Exception
	{
		assertEquals(List.of("LKPCSVStoreApp finished"), run(() -> LKPCSVStoreApp.main(new String[0])));
		List<String> rows = rows();
		assertTrue(rows.contains("alice" + TYPE + "Person"));
		assertTrue(rows.contains("osaka" + TYPE + "City"));
		assertTrue(rows.contains("globex" + TYPE + "Company"));
		assertTrue(rows.contains("alice livesIn tokyo"));
		assertTrue(rows.contains("bob worksFor globex"));
		assertFalse(rows.contains("alice livesIn osaka"));
		// 9 schema statements, 6 typed records and 4 links
		assertEquals(19, rows.size());
	}

	@Test
	public void searchAppPrintsMatchingStatements()
	{
		store();
		List<String> lines = run(() -> LKPCSVSearchApp.main(new String[0]));
		// The finish line must come last; removing it leaves only the statement lines to count.
		assertEquals("LKPCSVSearchApp finished", lines.remove(lines.size() - 1));
		// Each statement is printed over three lines, so the lines are joined to find a whole
		// statement as one string.
		String printed = String.join(" ", lines);
		assertTrue(printed.contains("alice livesIn tokyo"));
		assertTrue(printed.contains("bob livesIn osaka"));
		assertTrue(printed.contains("bob" + TYPE + "Person"));
		assertTrue(printed.contains("alice worksFor acme"));
		// statement: 1, subject bob: 3, property worksFor: 2; three lines each
		assertEquals(18, lines.size());
	}

	@Test
	public void updateAppChangesRows() throws Exception
	{
		// The store program runs first so that the update works on the stored statements.
		store();
		assertEquals(List.of("LKPCSVUpdateApp finished"), run(() -> LKPCSVUpdateApp.main(new String[0])));
		List<String> rows = rows();
		assertTrue(rows.contains("robert worksFor globex"));
		assertTrue(rows.contains("robert" + TYPE + "Person"));
		assertTrue(rows.contains("alice residesIn tokyo"));
		assertFalse(rows.contains("alice livesIn tokyo"));
		assertTrue(rows.contains("alice worksFor acme"));
		// No row anywhere may mention bob, so the rename reaches his link and type rows as well.
		assertFalse(String.join(" ", rows).contains("bob"));
	}

	@Test
	public void deleteAppRemovesNamedStatement() throws Exception
	{
		store();
		assertEquals(List.of("LKPCSVDeleteApp finished"), run(() -> LKPCSVDeleteApp.main(new String[0])));
		List<String> rows = rows();
		assertFalse(rows.contains("alice worksFor acme"));
		assertTrue(rows.contains("alice livesIn tokyo"));
		assertTrue(rows.contains("acme" + TYPE + "Company"));
		// 18 is the 19 stored rows minus the one deleted statement.
		assertEquals(18, rows.size());
	}
}
