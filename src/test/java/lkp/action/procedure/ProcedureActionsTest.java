/*
 * Rules of the two procedure actions: which CSV headers and column pairs the store accepts and
 * links, and which command rows the basic procedure refuses.
 */
package lkp.action.procedure;

import static org.junit.Assert.*;

import com.hp.hpl.jena.rdf.model.Model;
import com.hp.hpl.jena.rdf.model.ModelFactory;
import com.hp.hpl.jena.rdf.model.Property;
import com.hp.hpl.jena.rdf.model.Resource;
import com.hp.hpl.jena.vocabulary.RDF;
import com.hp.hpl.jena.vocabulary.RDFS;

import java.util.ArrayList;
import java.util.List;

import lkp.base.BasicCondition;
import lkp.base.BasicContext;
import lkp.base.Context;
import lkp.base.LKPException;
import lkp.util.Environment;
import lkp.util.ResourceUtil;

import org.junit.Before;
import org.junit.Test;

public class ProcedureActionsTest
{
	/**
	 * Shared by the helpers; setUp replaces it before each test.
	 */
	private Context context;

	@Before
	public void setUp()
	{
		// Each test gets a new context, so models put by one test do not reach the next.
		context = new BasicContext();
		Environment.getEnvironment().initialize(context);
	}

	/**
	 * Declares Person, City and Company as classes and gives livesIn the domain Person and the
	 * range City. It then treats the first row as the header and the other rows as records, runs
	 * the store action and returns the model left under RESOURCEModel.
	 */
	private Model storeData(String... rows)
	{
		Model schema = ModelFactory.createDefaultModel();
		for(String name : new String[]{"Person", "City", "Company"}){
			schema.add(schema.createResource(ResourceUtil.getURI(name)), RDF.type, RDFS.Class);
		}
		Resource livesIn = schema.createResource(ResourceUtil.getURI("livesIn"));
		schema.add(livesIn, RDFS.domain, schema.createResource(ResourceUtil.getURI("Person")));
		schema.add(livesIn, RDFS.range, schema.createResource(ResourceUtil.getURI("City")));
		List<String[]> data = new ArrayList<String[]>();
		// The rows are split on each comma with no quoting, so "Person,Planet" gives two header
		// cells.
		for(String row : rows) data.add(row.split(","));
		context.putElement("RESOURCEModel", schema);
		context.putElement("DATAModel", data);
		CSVStoreProcedureAction action = new CSVStoreProcedureAction();
		action.setUp(context);
		action.doIt(new BasicCondition());
		// The model is read back from the context instead of returning schema, so the test sees
		// whatever model the action left there.
		return (Model)context.getElement("RESOURCEModel");
	}

	@Test
	public void storeRefusesUndeclaredHeaderClass()
	{
		// Planet is not declared as a class in the schema, so the header is refused.
		assertThrows(LKPException.class, () -> storeData("Person,Planet", "alice,earth"));
	}

	@Test
	public void storeLinksOnlyColumnsWithAProperty()
	{
		// Person and City are linked by livesIn through its domain and range, while no property
		// joins Person and Company, so acme only gets its type.
		Model model = storeData("Person,City,Company", "alice,tokyo,acme");
		Resource alice = model.createResource(ResourceUtil.getURI("alice"));
		Property livesIn = model.createProperty(ResourceUtil.getURI("livesIn"));
		assertTrue(model.contains(alice, livesIn, model.createResource(ResourceUtil.getURI("tokyo"))));
		assertTrue(model.contains(model.createResource(ResourceUtil.getURI("acme")), RDF.type,
				model.createResource(ResourceUtil.getURI("Company"))));
		assertFalse(model.contains(alice, null, model.createResource(ResourceUtil.getURI("acme"))));
		// Exactly one livesIn statement means the link from alice is added once.
		assertEquals(1, model.listStatements(alice, livesIn, (Resource)null).toList().size());
	}

	/**
	 * Puts the rows under CONDITIONModel; WHICH_MODEL names the context key the action is told to
	 * read.
	 */
	private void basic(String which, String... rows)
	{
		List<String[]> data = new ArrayList<String[]>();
		for(String row : rows) data.add(row.split(","));
		context.putElement("CONDITIONModel", data);
		BasicCondition condition = new BasicCondition();
		condition.setCondition("WHICH_MODEL", which);
		CSVBasicProcedureAction action = new CSVBasicProcedureAction();
		action.setUp(context);
		action.doIt(condition);
	}

	@Test
	public void basicRefusesShortRowEmptyFileAndOtherModel()
	{
		// The three calls are a command row with no value, no rows at all, and a model other than
		// CONDITIONModel.
		assertThrows(LKPException.class, () -> basic("CONDITIONModel", "SEARCH_SUBJECT,bob", "SEARCH_SUBJECT"));
		assertThrows(LKPException.class, () -> basic("CONDITIONModel"));
		assertThrows(LKPException.class, () -> basic("DATAModel", "SEARCH_SUBJECT,bob"));
	}
}
