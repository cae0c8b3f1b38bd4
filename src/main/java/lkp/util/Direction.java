/*
 * Holds one key and an ordered, growable list of string values, with read access to the values by
 * position, as a whole array or by count.
 */
package lkp.util;

import java.util.ArrayList;
import java.util.List;

// 
// 参照方向のクラス
// 
public class Direction {
  /**
   * Stays null until setKey is called; the values list starts empty and keeps the order and
   * duplicates of every addValue call.
   */
  private String m_key = null;
  private List<String> m_values = new ArrayList<String>();

  /**
   * キーの設定
   * 
   * @param key
   */
  public void setKey(String key) {
    this.m_key = key;
  }

  /**
   * 値の追加
   * 
   * @param value
   */
  public void addValue(String value) {
    this.m_values.add(value);
  }

  /**
   * キーの取得
   * 
   * @return
   */
  public String getKey() {
    return this.m_key;
  }

  /**
   * 値の配列の取得
   * 
   * @return
   */
  public String[] getValues() {
    // toArray builds a new array on each call, so changing the returned array leaves the stored
    // values unchanged.
    return this.m_values.toArray(new String[0]);
  }

  /**
   * 指定位置の値の取得
   * 
   * @param id
   * @return
   */
  public String getValue(int id) {
    // Valid positions run from 0 to getSize() - 1; any other id makes the list throw
    // IndexOutOfBoundsException.
    return this.m_values.get(id);
  }

  /**
   * 格納されている要素数を表す。
   * 
   * @return
   */
  public int getSize() {
    return this.m_values.size();
  }
}
