<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<!DOCTYPE html>
<html>
<head>
<title>Quader</title>
</head>
<body>
	<p>a = <s:property value="a"/>, b = <s:property value="b"/>, c = <s:property value="c"/></p>
	<p>Volumen: <span id="volumen"><s:property value="volumen"/></span></p>
	<p>Oberfläche: <span id="oberflaeche"><s:property value="oberflaeche"/></span></p>
	<p>Anzahl Berechnungen: <span id="anzahl"><s:property value="historieGesamt.size"/></span></p>
	<table id="historie" border="1">
		<tr><th>a</th><th>b</th><th>c</th></tr>
		<s:iterator value="historieGesamt.iterator">
			<tr><td><s:property value="a"/></td><td><s:property value="b"/></td><td><s:property value="c"/></td></tr>
		</s:iterator>
	</table>
	<a href="eingabe.action">Neue Berechnung</a>
</body>
</html>
