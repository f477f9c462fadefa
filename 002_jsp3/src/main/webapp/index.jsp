<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head>
<title>Quader</title>
</head>
<body>
	<form action="${pageContext.request.contextPath}/servlet/GeometricModelServlet" method="post">
		a: <input type="text" name="a"/><br/>
		b: <input type="text" name="b"/><br/>
		c: <input type="text" name="c"/><br/>
		<input type="submit" value="Berechnen"/>
	</form>
	<c:if test="${Volumen != null}">
		<p>Volumen: <span id="volumen">${Volumen}</span></p>
		<p>Oberfläche: <span id="oberflaeche">${Oberflaeche}</span></p>
	</c:if>
	<c:if test="${historie != null}">
		<table id="historie" border="1">
			<tr><th>a</th><th>b</th><th>c</th></tr>
			<c:forEach items="${historie.iterator}" var="eintrag">
				<tr><td>${eintrag.a}</td><td>${eintrag.b}</td><td>${eintrag.c}</td></tr>
			</c:forEach>
		</table>
	</c:if>
</body>
</html>
