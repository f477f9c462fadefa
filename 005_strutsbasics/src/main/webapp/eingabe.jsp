<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<!DOCTYPE html>
<html>
<head>
<title>Quader</title>
</head>
<body>
	<s:form action="GeometricModel">
		<s:textfield name="a" label="a"/>
		<s:textfield name="b" label="b"/>
		<s:textfield name="c" label="c"/>
		<s:submit value="Berechnen"/>
	</s:form>
</body>
</html>
