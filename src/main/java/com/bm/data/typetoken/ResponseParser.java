/*
 * Turns server JSON text into typed results with the shared Gson from AppUtils. Subclasses supply
 * four reflective Types (single object, list, ResultMessage wrapper, UniResult wrapper), and each
 * parse method hands Gson exactly one of them. Parsing exceptions are caught and printed, so a
 * failed parse yields null instead of throwing. The two wrapper parsers also return a failed
 * result when the text does not start with "{", and rewrite a single-object payload into a
 * one-element array before Gson sees it.
 */
package com.bm.data.typetoken;

import com.bm.common.Debugger;
import quaneza.sharoncn.android.updateutil.entity.ResultMessage;
import com.bm.data.entity.UniResult;
import com.bm.util.AppUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONObject;

public abstract class ResponseParser<T> {
	
	/**
	 * These four hooks are all a subclass must provide; each returns the Type Gson needs for one
	 * result shape.
	 */
	abstract protected Type objectType();
	
	abstract public Type uniResultType();
	
	abstract public Type resultMessageType();
	
	abstract public Type listType();
	
	/**
	 * Returns null for the fixed connection-error literal and whenever Gson fails; otherwise the
	 * list typed by listType().
	 */
	public ArrayList<T> parseList(String json){
		ArrayList<T> list = null;
		if("服务器连接错误，请稍候重试".equals(json)){
			list = null;
		}else{
			try {
				list = AppUtils.getGson().fromJson(json,listType());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return list;
	}
	
	/**
	 * Only the first flag counts, defaulting to false: false parses the text stored under
	 * listUserInfo in a JSON object, true parses json as is. Example:
	 * parseObject("{\"listUserInfo\":\"{...}\"}") parses the inner value.
	 */
	public T parseObject(String json,Boolean...isObject){
		T t = null;
		boolean isObject4Js = false;
		if(isObject != null && isObject.length>0){
			isObject4Js = isObject[0];
		}
		try {
			String result = json;
			if(!isObject4Js){
				JSONObject jsonObject = new JSONObject(json);
				result = jsonObject.getString("listUserInfo");
			}
			t = AppUtils.getGson().fromJson(result,objectType());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return t;
	}
	
	public ResultMessage<T> parseResultMessage(String json){
		ResultMessage<T> resultMessage = null;
		if(AppUtils.isEmptyOrNull(json)){
			resultMessage = null;
		}else{
			Debugger.verbose("json:"+json);
			Debugger.verbose("json.startWith({):"+json.startsWith("{"));
			Debugger.verbose(""+json.codePointAt(0));
			Debugger.verbose(""+"{".codePointAt(0));
			Debugger.verbose(""+"｛".codePointAt(0));
			// Only newline characters are removed before the first-character checks, so leading
			// spaces still make the text count as non-object.
			json = json.replace("\n", "");
			// Non-object text gets a failed ResultMessage rather than null: a generic message, the
			// connection-error literal echoed when the text equals it, or another fixed message
			// when the text starts with "<", as markup would.
			if (!json.startsWith("{")) {
				resultMessage = new ResultMessage<>();
				resultMessage.setSuccess(false);
				resultMessage.setMsg("操作失败");
				if("服务器连接错误，请稍候重试".equals(json)){
					resultMessage.setMsg("服务器连接错误，请稍候重试");
				}
				if (json.startsWith("<")) {
					resultMessage.setMsg("服务器内容错误");
				}
			}else{
				try {
					JSONObject jsonObject = new JSONObject(json);
					String result = "";
					// Without obj, or with obj already an array, the json reaches Gson unchanged.
					if( jsonObject.has("obj")){
						result = jsonObject.getString("obj");
						// a single object in "obj" is wrapped into an array and the json rebuilt
						if(result != null && !result.startsWith("[")){
							// Example: {"success":true,"obj":{"id":1}} becomes
							// {"success":true,"obj":[{"id":1}]}.
							result = "["+result+"]";
							// Only success, msg and attributes are copied; other top-level keys
							// are dropped. Each ends with a comma because obj always closes the
							// object.
							StringBuffer jsonResult = new StringBuffer();
							jsonResult.append("{");
							if(jsonObject.has("success")){
								jsonResult.append("\"success\":");
								jsonResult.append(jsonObject.getBoolean("success") + ",");
							}
							if(jsonObject.has("msg")){
								jsonResult.append("\"msg\":");
								// msg is re-quoted with JSONObject.quote so quotes or control
								// characters inside it keep the rebuilt text valid.
								jsonResult.append(JSONObject.quote(jsonObject.getString("msg")) + ",");
							}
							if(jsonObject.has("attributes")){
								jsonResult.append("\"attributes\":");
								// attributes is copied as raw JSON text so an object value stays
								// an object.
								jsonResult.append(jsonObject.getString("attributes") + ",");
							}
							jsonResult.append("\"obj\":").append(result).append("}");
							json = jsonResult.toString();
						}
					}
					// Any JSON or Gson failure is printed and leaves resultMessage null.
					resultMessage = AppUtils.getGson().fromJson(json, resultMessageType());
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return resultMessage;
	}
	
	public UniResult<T> parseUniResult(String json){
		UniResult<T> resultMessage = null;
		if(AppUtils.isEmptyOrNull(json)){
			resultMessage = null;
		}else{
			// This removes the two-character sequence backslash-n, not newline characters, then
			// trims whitespace before the first-character checks.
			json = json.replace("\\n", "").trim();
			Debugger.verbose("json:"+json);
			Debugger.verbose("json.startWith({):"+json.startsWith("{"));
			Debugger.verbose("json.codePointAt(0):"+json.codePointAt(0));
			Debugger.verbose("编码:"+"{".codePointAt(0));
			// Non-object text yields a UniResult with code -1 and a message chosen by the same
			// rules as parseResultMessage.
			if (!json.startsWith("{")) {
				resultMessage = new UniResult<>();
				resultMessage.setCode(-1);
				resultMessage.setMessage("操作失败");
				if("服务器连接错误，请稍候重试".equals(json)){
					resultMessage.setMessage("服务器连接错误，请稍候重试");
				}
				if (json.startsWith("<")) {
					resultMessage.setMessage("服务器内容错误");
				}
			}else{
				try {
					JSONObject jsonObject = new JSONObject(json);
					String result = "";
					if( jsonObject.has("data")){
						result = jsonObject.getString("data");
						// a single object in "data" is wrapped into an array and the json rebuilt
						if(result != null && !result.startsWith("[")){
							// An empty data string is left as is instead of becoming an array.
							if (!AppUtils.isEmptyOrNull(result)) result = "["+result+"]";
							// Rebuilds with only code, read as int, and message, re-quoted, then
							// data; other keys are dropped. Example:
							// {"code":0,"message":"ok","data":{"id":1}} becomes
							// {"code":0,"message":"ok","data":[{"id":1}]}.
							StringBuffer jsonResult = new StringBuffer();
							jsonResult.append("{");
							if(jsonObject.has("code")){
								jsonResult.append("\"code\":");
								jsonResult.append(jsonObject.getInt("code") + ",");
							}
							if(jsonObject.has("message")){
								jsonResult.append("\"message\":");
								jsonResult.append(JSONObject.quote(jsonObject.getString("message")) + ",");
							}
							jsonResult.append("\"data\":").append(result).append("}");
							json = jsonResult.toString();
						}
					}
					// Gson reads the original or rebuilt text; any failure is printed and leaves
					// the result null.
					resultMessage = AppUtils.getGson().fromJson(json, uniResultType());
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return resultMessage;
	}
}
