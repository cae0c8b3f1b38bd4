/*
 * Turns every statement of a Jena model into a three-element string array of subject, predicate
 * and object, each as its toString form, and collects them in iteration order.
 */
package lkp.util;

import com.hp.hpl.jena.rdf.model.Model;
import com.hp.hpl.jena.rdf.model.Statement;
import com.hp.hpl.jena.rdf.model.StmtIterator;

import java.util.ArrayList;
import java.util.List;

// 
// Jenaの拡張
// 
public class ModelUtil {

  /**
   * トリプルの抽出
   * 
   * @param model
   * @return
   */
  public static List<String[]> extractStatement(Model model) {

    // Any exception while listing makes the method return null, not a partial list, whereas an
    // empty model gives an empty list; callers must handle both cases.
    try {
      List<String[]> lists = new ArrayList<String[]>();

      // ステートメントの取得
      StmtIterator it = model.listStatements();
      while (it.hasNext()) {
        Statement st = it.nextStatement();

        String[] data = new String[3];
        data[0] = st.getSubject().toString();
        data[1] = st.getPredicate().toString();
        data[2] = st.getObject().toString();
        lists.add(data);

      }
      return lists;

    } catch (Exception e) {
      return null;
    }
  }

}
