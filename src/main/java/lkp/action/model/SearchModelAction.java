/*
 * Runs one database select for each Direction condition in "CONDITIONModel" and turns every
 * returned row into an RDF statement. The list of Jena models, one per condition and in condition
 * order, goes into the context under "RESULTModel".
 */
package lkp.action.model;

import com.hp.hpl.jena.rdf.model.Model;
import com.hp.hpl.jena.rdf.model.ModelFactory;
import com.hp.hpl.jena.rdf.model.Statement;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import lkp.action.DirectionAction;
import lkp.base.Condition;
import lkp.base.Context;
import lkp.base.LKPException;
import lkp.name.BasicObject;
import lkp.name.Parameter;
import lkp.storage.DBAccessor;
import lkp.util.Direction;

public class SearchModelAction 		extends 	DirectionAction
									implements	BasicObject,
												Parameter {
	
	public void setUp(Context context) throws LKPException {
		super.setUp(context);
		setModel((List)context.getElement(CONDITION_MODEL));
	}
	
	protected void run(Condition condition) throws LKPException {
		// DBAccessorの取得
		DBAccessor accessor = (DBAccessor)getContext().getElement(DB_ACCESSOR);
		
		// 条件をもとに各要素を検索する
		List<Direction> models = getModel();
		List<Model> results = new ArrayList<Model>();
		for(int i = 0; i < models.size(); i++) {
			Direction direction = models.get(i);
			// A new model for each condition keeps each condition's matches apart, so a condition
			// with no rows still gets its own empty model in the results.
			Model search = ModelFactory.createDefaultModel();
			
			ResultSet rs = accessor.selectStatement(direction);
			try {
				while( rs.next()) {
					String subject = rs.getString(DBAccessor.DB_SUBJ);
					String property = rs.getString(DBAccessor.DB_PROP);
					String object = rs.getString(DBAccessor.DB_OBJ);
					// The String overload of createStatement makes the Obj column a plain literal,
					// so objects never come back as resources.
					Statement s1 = search.createStatement(search.createResource(subject), search.createProperty(property), object);
					search.add(s1);
				}
			} catch (Exception e) {
				// SQL failures while reading rows are rethrown as LKPException, so callers handle
				// one exception type.
				throw new LKPException(e);
			}
			results.add(search);
		}
		
		// 結果を格納する
		getContext().putElement(RESULT_MODEL, results);
	
	}
}
