/*
 * Turns a JSON array of action names sent by the server into a list of integer action ids.
 * parseBusinessflow reads an array of plain strings, while parseBill reads an array of objects and
 * uses each object's "key" value. Names that match no case are skipped, and ids come out in input
 * order. Any exception stops parsing and returns the ids gathered so far.
 */
package com.jw.iworker.commonModule.iWorkerTools.model;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class ToolsActionParse {

    /**
     * Each recognised name adds its fixed id and repeats are kept. For example
     * ["edit","foo","audit","edit"] gives [0,13,0].
     */
    public static List<Integer> parseBusinessflow(String btns){
        List<Integer> lIds = new ArrayList<>();
        try {
            JSONArray parse = JSONArray.parseArray(btns);
            // When parseArray gives null, the loop is skipped and an empty list is returned.
            if (parse != null){
                int size = parse.size();
                for (int i = 0; i < size; i++) {
                    // A null element makes the string switch throw a NullPointerException, which
                    // the catch below turns into an early return.
                    String string = parse.getString(i);
                    switch (string){
                        case "edit":
                            lIds.add(0);
                            break;
                        case "delete":
                            lIds.add(1);
                            break;
                        case "agree":
                            lIds.add(23);
                            break;
                        case "unaudit":
                            lIds.add(14);
                            break;
                        case "reply":
                            lIds.add(12);
                            break;
                        case "audit":
                            lIds.add(13);
                            break;
                        case "finish":
                            lIds.add(5);
                            break;
                        case "callback":
                            lIds.add(17);
                            break;
                        case "restart":
                            lIds.add(3);
                            break;
                        case "in_stock":
                            lIds.add(56);
                            break;
                        case "picking":
                            lIds.add(57);
                            break;
                        case "convert":
                            lIds.add(55);
                            break;
                        default:
                            break;
                    }
                }
            }

        }catch (Exception e){
            // The exception is only printed; ids added before it stay in the result.
            e.printStackTrace();
        }
        return lIds;
    }

    /**
     * For example [{"key":"erp_submit"},{"name":"x"},{"key":"erp_close"}] gives [45,50]: the
     * middle object has no "key" and is skipped.
     */
    public static List<Integer> parseBill(String btns){
        List<Integer> lIds = new ArrayList<>();
        try {
            JSONArray parse = JSONArray.parseArray(btns);
            if (parse != null){
                int size = parse.size();
                for (int i = 0; i < size; i++) {
                    JSONObject jsonObject = parse.getJSONObject(i);
                    // An object holding "key" with a null value gets past this check, and the
                    // switch on null then throws, ending the loop.
                    if (jsonObject != null && jsonObject.containsKey("key")){
                        String string = jsonObject.getString("key");
                        switch (string){
                            case "erp_edit":
                                lIds.add(43);
                                break;
                            case "erp_delete":
                                lIds.add(44);
                                break;
                            case "erp_agree":
                                lIds.add(48);
                                break;
                            case "erp_unaudit":
                                lIds.add(49);
                                break;
                            case "erp_revoke":
                                lIds.add(42);
                                break;
                            case "erp_callback":
                                lIds.add(47);
                                break;
                            case "erp_submit":
                                lIds.add(45);
                                break;
                            case "erp_confirm":
                                lIds.add(46);
                                break;
                            case "erp_open":
                                lIds.add(51);
                                break;
                            case "erp_close":
                                lIds.add(50);
                                break;
                            default:
                                break;
                        }
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return lIds;
    }
}
